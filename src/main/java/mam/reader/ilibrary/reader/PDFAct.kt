/*
 * Declares PDFAct as an empty class with no members.
 */
package mam.reader.ilibrary.reader

class PDFAct
