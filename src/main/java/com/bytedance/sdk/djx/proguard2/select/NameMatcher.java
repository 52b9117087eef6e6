/*
 * Decides whether a jsoup element matches a query; CaseInsensitiveMatcher compares the element's
 * node name with a fixed string, ignoring case.
 */
package com.bytedance.sdk.djx.proguard2.select;

import org.jsoup.nodes.Element;

public abstract class NameMatcher {
    public abstract boolean matches(Element root, Element candidate);

    public static final class CaseInsensitiveMatcher extends NameMatcher {
        private String query;

        public CaseInsensitiveMatcher(String query) {
            this.query = query;
        }

        @Override
        public boolean matches(Element root, Element candidate) {
            String nodeName = candidate.nodeName();
            // For example, the query "DIV" matches a div element; the root argument plays no part.
            return nodeName.equalsIgnoreCase(this.query);
        }

        @Override
        public String toString() {
            return String.format("%s", new Object[]{this.query});
        }
    }

}
