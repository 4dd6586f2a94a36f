package com.android.amplayer.baseview

import androidx.appcompat.app.AppCompatActivity

/** Base of the audio player's screens; the mDLS bar (DLSUtils) is set up on it as on BaseBindingActivity. */
abstract class AMPBaseBindingActivity : AppCompatActivity()
