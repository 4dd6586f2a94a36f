/*
 * Callback for a click that reports a position and an id.
 */
package mam.reader.ilibrary.interfaces

interface OnClickListener {
    fun onClick(position: Int, id: Int)
}
