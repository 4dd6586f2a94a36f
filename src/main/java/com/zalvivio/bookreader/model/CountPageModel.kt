/*
 * Holds a current page number paired with the total page count.
 */
package com.zalvivio.bookreader.model

class CountPageModel (val currentPage : Int,val totalPage : Int) {

}
