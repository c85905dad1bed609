// Stand-in for AgentWeb (com.just.agentweb): IAgentWebSettings.
package com.just.agentweb;

public interface IAgentWebSettings {
    android.webkit.WebSettings getWebSettings();
}
