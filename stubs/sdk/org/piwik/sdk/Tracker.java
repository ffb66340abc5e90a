// Stand-in for the Piwik Android SDK's Tracker (not served by any registry). Analytics only:
// nothing is sent.
package org.piwik.sdk;

public class Tracker {
}
