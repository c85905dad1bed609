// Stand-in for AgentWeb (com.just.agentweb): the built web view before its first page.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the first page; null loads nothing yet. */
    public AgentWeb go(String url) {
        if (url != null) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
        return agentWeb;
    }
}
