/*
 * An empty serializable type with no fields or methods of its own.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class MyTopicInfo implements Serializable {
}
