/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class MyRankInfo implements Serializable {
}
