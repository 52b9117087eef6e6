/*
 * Collects each element under a jsoup root, the root included, that a NameMatcher accepts. search
 * wraps an empty Elements list in a MatchCollector and lets NodeTraversor walk the tree depth
 * first. It then returns the list, whose matches are in document order.
 */
package com.bytedance.sdk.djx.proguard2.select;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public class ItemSearcher {

    public static Elements search(NameMatcher matcher, Element root) {
        Elements collector = new Elements();
        MatchCollector visitor = new MatchCollector(root, collector, matcher);
        NodeTraversor.traverse(visitor, root);
        return collector;
    }

    public static class MatchCollector implements NodeVisitor {
        private final Element target;
        private final Elements result;
        private final NameMatcher matcher;

        public MatchCollector(Element target, Elements result, NameMatcher matcher) {
            this.target = target;
            this.result = result;
            this.matcher = matcher;
        }

        @Override
        public void head(Node visitable, int depth) {
            if (visitable instanceof Element) {
                Element candidate = (Element) visitable;
                if (matcher.matches(target, candidate)) {
                    result.add(candidate);
                }
            }
        }

        /**
         * Leaves are ignored, so only Node values that are Element instances can ever be
         * collected.
         */
        @Override
        public void tail(Node visitable, int depth) {
        }
    }
}
