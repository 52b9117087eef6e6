package com.bytedance.sdk.djx.proguard2.select;

import com.bytedance.sdk.djx.proguard2.node.Node;
import com.bytedance.sdk.djx.proguard2.node.Visitable;

public class ItemSearcher {

    /**
     * Walks the tree under root and returns every node the matcher accepts; the result is empty,
     * not null, when nothing matches.
     */
    public static MatchedNodes search(NameMatcher matcher, Node root) {
        MatchedNodes collector = new MatchedNodes();
        MatchCollector visitor = new MatchCollector(root, collector, matcher);
        NodeTraversal.traverse(visitor, root);
        return collector;
    }

    public static class MatchCollector implements NodeVisitor {
        private final Node target;
        private final MatchedNodes result;
        private final NameMatcher matcher;

        public MatchCollector(Node target, MatchedNodes result, NameMatcher matcher) {
            this.target = target;
            this.result = result;
            this.matcher = matcher;
        }

        @Override
        public void visit(Visitable visitable, int depth) {
            if (visitable instanceof Node) {
                Node candidate = (Node) visitable;
                // The matcher receives the search root as well as the candidate, so root itself
                // can also be collected.
                if (matcher.matches(target, candidate)) {
                    result.add(candidate);
                }
            }
        }

        /**
         * Leaves are ignored, so only Visitable values that are Node instances can ever be
         * collected.
         */
        @Override
        public void visitLeaf(Visitable visitable, int depth) {
        }
    }
}
