/*
 * Shows an error screen with white status and navigation bars, filling the error text with the
 * "error_code" string when the launching intent has extras; the back button finishes the activity.
 */
package com.zalvivio.bookreader.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zalvivio.bookreader.R

class ErrorFileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_file)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.white)
        if (intent?.extras != null) {
            // If extras exist but lack that key, errorCode is null and the text view ends up
            // empty.
            val errorCode: String? = intent?.extras?.getString("error_code")
            findViewById<TextView>(R.id.tv_error_code).text = errorCode
        }
        findViewById<Button>(R.id.btn_back).setOnClickListener{
            finish()
        }
    }
}
