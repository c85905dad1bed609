// Stand-in for AgentWeb (com.just.agentweb): WebCreator.
package com.just.agentweb;

public interface WebCreator {
    android.webkit.WebView getWebView();
}
