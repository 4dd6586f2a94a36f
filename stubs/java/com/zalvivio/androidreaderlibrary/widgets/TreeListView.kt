/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. Only the tree node the table-of-contents adapter builds its tree from.
 */
package com.zalvivio.androidreaderlibrary.widgets

class TreeListView {

    /** One row of a tree: its children, whether they are shown, and the object it stands for. */
    class TreeNode(val parent: TreeNode? = null, var tag: Any? = null) {
        val nodes = ArrayList<TreeNode>()
        var expanded = false
        var selected = false

        /** Depth below the (hidden) root: the root's children are level 0. */
        val level: Int
            get() {
                var l = -1
                var p = parent
                while (p != null) {
                    l++
                    p = p.parent
                }
                return l
            }
    }
}
