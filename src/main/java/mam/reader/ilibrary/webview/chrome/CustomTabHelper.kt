package mam.reader.ilibrary.webview.chrome

/**
 * Helper for Chrome custom tabs held by [mam.reader.ilibrary.webview.WebViewAct]. The web view
 * screen only creates it; the page itself is shown in the screen's own WebView.
 */
class CustomTabHelper
