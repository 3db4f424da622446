package org.jsoup.safety;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Tag;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

/**
 * {@link #f(org.jsoup.nodes.Document)} test if the input document is clean, based on the supplied Whitelist.
 * {@link #c(org.jsoup.nodes.Document)} iterates through the input document, and make a new, clean document.
 */
public class a_2 {
    /**
     * The whitelist given to the constructor; every keep-or-drop decision below goes through it.
     */
    private Whitelist a;

    /**
     * Create a new cleaner, that sanitizes documents using the supplied whitelist.
     * @param whitelist white-list to clean with
     */
    public a_2(Whitelist whitelist) {
        Validate.notNull(whitelist);
        this.a = whitelist;
    }

    /**
     * Creates a new, clean document, from the original dirty document, containing only elements allowed by the whitelist.
     * The original document is not modified.
     * @param dirtyDocument Untrusted base document to clean.
     * @return cleaned document.
     */
    public Document c(Document dirtyDocument) {
        Validate.notNull(dirtyDocument);

        Document clean = Document.createShell(dirtyDocument.baseUri());
        if (dirtyDocument.body() != null) // without a source root the clean document stays empty
            d(dirtyDocument.body(), clean.body());
        return clean;
    }

    /**
     * Determines if the input document is valid, against the whitelist. It is considered valid if all the
     * tags and attributes in the input HTML are allowed by the whitelist.
     * <p/>
     * This method can be used as a validator for user input. An invalid document will still be cleaned successfully
     * using the {@link #c(org.jsoup.nodes.Document)} document. If using as a validator, it is recommended to still clean
     * the document to ensure enforced attributes are set correctly, and that the output is tidied.
     * @param dirtyDocument document to test
     * @return true if no tags or attributes need to be removed; false if they do
     */
    public boolean f(Document dirtyDocument) {
        Validate.notNull(dirtyDocument);

        // The clean document built here is thrown away; only the discard count from the walk is
        // used.
        Document clean = Document.createShell(dirtyDocument.baseUri());
        int numDiscarded = d(dirtyDocument.body(), clean.body());
        return numDiscarded == 0;
    }

    /**
     * Copies kept nodes into the destination tree during one walk of the source. The counter a
     * adds up dropped nodes and dropped attributes, and c is the current destination parent.
     */
    private final class b_2 implements NodeVisitor {
        private int a = 0;
        private final Element b;
        private Element c; // current element to append nodes to

        private b_2(Element root, Element destination) {
            this.b = root;
            this.c = destination;
        }

        @Override
        public void head(Node source, int depth) {
            if (source instanceof Element) {
                Element sourceEl = (Element) source;

                if (a_2.this.a.isSafeTag(sourceEl.tagName())) { // safe, clone and copy safe attrs
                    c_2 parentResult = a_2.this.e(sourceEl);
                    Element destChild = parentResult.a;
                    c.appendChild(destChild);

                    // Attributes the copy left out also count, so a tag that passes but loses an
                    // attribute still makes f return false.
                    a += parentResult.b;
                    // Descend, so this element's children attach under the copy until tail moves c
                    // back up.
                    c = destChild;
                } else if (source != b) { // not a safe tag, so don't add. don't count root against discarded.
                    ++a;
                }
            } else if (source instanceof TextNode) {
                TextNode sourceText = (TextNode) source;
                TextNode destText = new TextNode(sourceText.getWholeText(), source.baseUri());
                c.appendChild(destText);
            } else if (source instanceof DataNode && a_2.this.a.isSafeTag(source.parent().nodeName())) {
                DataNode sourceData = (DataNode) source;
                DataNode destData = new DataNode(sourceData.getWholeData(), source.baseUri());
                c.appendChild(destData);
            } else { // else, we don't care about comments, xml proc instructions, etc
                ++a;
            }
        }

        @Override
        public void tail(Node source, int depth) {
            // Pops only for elements that passed the check in head(), since only those moved c down.
            // Rejected elements left c where it was.
            if (source instanceof Element && a_2.this.a.isSafeTag(source.nodeName())) {
                c = c.parent(); // would have descended, so pop destination stack
            }
        }
    }

    /**
     * Returns the number of dropped nodes and attributes; zero means nothing was removed.
     */
    private int d(Element sourceRoot, Element destRoot) {
        b_2 cleaningVisitor = new b_2(sourceRoot, destRoot);
        new NodeTraversor(cleaningVisitor).traverse(sourceRoot);
        return cleaningVisitor.a;
    }

    private c_2 e(Element sourceEl) {
        String sourceTag = sourceEl.tagName();
        Attributes destAttrs = new Attributes();
        Element dest = new Element(Tag.valueOf(sourceTag), sourceEl.baseUri(), destAttrs);
        int numDiscarded = 0;

        for (Attribute sourceAttr : sourceEl.attributes()) {
            if (a.isSafeAttribute(sourceTag, sourceEl, sourceAttr))
                destAttrs.put(sourceAttr);
            else
                numDiscarded++;
        }
        // Enforced attributes are added after the copied ones and never count as discarded.
        Attributes enforcedAttrs = a.getEnforcedAttributes(sourceTag);
        destAttrs.addAll(enforcedAttrs);

        return new c_2(dest, numDiscarded);
    }

    /**
     * Pairs a copied element with the number of its attributes that were left out.
     */
    private static class c_2 {
        Element a;
        int b;

        c_2(Element element, int numDiscarded) {
            this.a = element;
            this.b = numDiscarded;
        }
    }
}
