/*
 * A page element built from DecorationItem children, each able to expose its own view.
 */
package com.bytedance.sdk.djx.proguard2.model;

import java.util.List;

/**
 * A page element made of several parts, each of which may bring a view.
 */
public abstract class CompositeDecoration extends PageDecoration {
    public abstract List<DecorationItem> getChildren();
}
