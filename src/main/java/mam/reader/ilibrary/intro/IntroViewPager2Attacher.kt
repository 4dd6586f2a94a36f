package mam.reader.ilibrary.intro

import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher

/** Binds the intro's page indicator to its ViewPager2. */
class IntroViewPager2Attacher : ViewPager2Attacher()
