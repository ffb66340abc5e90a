// Stand-in for the GDT ad SDK's BrowserType (not served by any registry): where an ad's page
// opens.
package com.qq.e.ads.cfg;

public enum BrowserType {
    Inner
}
