/*
 * An empty serializable type: it holds no fields or methods.
 */
package com.fx.hxq.resp;

import java.io.Serializable;

public class LoadFileInfo implements Serializable {
}
