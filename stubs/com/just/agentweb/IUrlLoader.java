// Stand-in for AgentWeb (com.just.agentweb): IUrlLoader.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
