// Stand-in for the AgentWeb web-view wrapper that the EChat SDK hands to its JS handlers; the app
// only passes it on, so it holds nothing.
package com.landaria.echatsdk.agentweb;

public class AgentWeb {
}
