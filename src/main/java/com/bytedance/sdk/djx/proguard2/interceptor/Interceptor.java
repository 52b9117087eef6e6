/*
 * Steps build pages from a PageSource: a step reads the chain's source, may pass a source to
 * proceed(), and returns or changes its result.
 */
package com.bytedance.sdk.djx.proguard2.interceptor;

/**
 * A step of the chain that makes a chapter's pages: it asks the rest of the chain and may change the result.
 */
public interface Interceptor {
    InterceptResult intercept(Chain chain) throws Exception;

    interface Chain {
        PageSource getSource();

        InterceptResult proceed(PageSource source) throws Exception;
    }
}
