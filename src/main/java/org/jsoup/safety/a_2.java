package org.jsoup.safety;

import org.jsoup.helper.d_2;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.f_2;
import org.jsoup.nodes.h_2;
import org.jsoup.nodes.i_2;
import org.jsoup.select.e_2;

/**
 * {@link #f(org.jsoup.nodes.Document)} test if the input document is clean, based on the supplied Whitelist.
 * {@link #c(org.jsoup.nodes.Document)} iterates through the input document, and make a new, clean document.
 */
public class a_2 {
    /**
     * The whitelist given to the constructor; every keep-or-drop decision below goes through it.
     */
    private org.jsoup.safety.b_2 a;

    /**
     * Create a new cleaner, that sanitizes documents using the supplied whitelist.
     * @param whitelist white-list to clean with
     */
    public a_2(org.jsoup.safety.b_2 whitelist) {
        d_2.j(whitelist);
        this.a = whitelist;
    }

    /**
     * Creates a new, clean document, from the original dirty document, containing only elements allowed by the whitelist.
     * The original document is not modified.
     * @param dirtyDocument Untrusted base document to clean.
     * @return cleaned document.
     */
    public Document c(Document dirtyDocument) {
        d_2.j(dirtyDocument);

        Document clean = Document.K1(dirtyDocument.j());
        if (dirtyDocument.H1() != null) // without a source root the clean document stays empty
            d(dirtyDocument.H1(), clean.H1());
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
        d_2.j(dirtyDocument);

        // The clean document built here is thrown away; only the discard count from the walk is
        // used.
        Document clean = Document.K1(dirtyDocument.j());
        int numDiscarded = d(dirtyDocument.H1(), clean.H1());
        return numDiscarded == 0;
    }

    /**
     * Copies kept nodes into the destination tree during one walk of the source. The counter a
     * adds up dropped nodes and dropped attributes, and c is the current destination parent.
     */
    private final class b_2 implements org.jsoup.select.f_2 {
        private int a = 0;
        private final f_2 b;
        private f_2 c; // current element to append nodes to

        private b_2(f_2 root, f_2 destination) {
            this.b = root;
            this.c = destination;
        }

        @Override
        public void a(h_2 source, int depth) {
            if (source instanceof f_2) {
                f_2 sourceEl = (f_2) source;

                if (a_2.this.a.i(sourceEl.y1())) { // safe, clone and copy safe attrs
                    c_2 parentResult = a_2.this.e(sourceEl);
                    f_2 destChild = parentResult.a;
                    c.i0(destChild);

                    // Attributes the copy left out also count, so a tag that passes but loses an
                    // attribute still makes f return false.
                    a += parentResult.b;
                    // Descend, so this element's children attach under the copy until b moves c
                    // back up.
                    c = destChild;
                } else if (source != b) { // not a safe tag, so don't add. don't count root against discarded.
                    ++a;
                }
            } else if (source instanceof i_2) {
                i_2 sourceText = (i_2) source;
                i_2 destText = new i_2(sourceText.d0(), source.j());
                c.i0(destText);
            } else if (source instanceof org.jsoup.nodes.d_2 && a_2.this.a.i(source.E().y())) {
                org.jsoup.nodes.d_2 sourceData = (org.jsoup.nodes.d_2) source;
                org.jsoup.nodes.d_2 destData = new org.jsoup.nodes.d_2(sourceData.c0(), source.j());
                c.i0(destData);
            } else { // else, we don't care about comments, xml proc instructions, etc
                ++a;
            }
        }

        @Override
        public void b(h_2 source, int depth) {
            // Pops only for elements that passed the check in a(), since only those moved c down.
            // Rejected elements left c where it was.
            if (source instanceof f_2 && a_2.this.a.i(source.y())) {
                c = c.E(); // would have descended, so pop destination stack
            }
        }
    }

    /**
     * Returns the number of dropped nodes and attributes; zero means nothing was removed.
     */
    private int d(f_2 sourceRoot, f_2 destRoot) {
        b_2 cleaningVisitor = new b_2(sourceRoot, destRoot);
        new e_2(cleaningVisitor).a(sourceRoot);
        return cleaningVisitor.a;
    }

    private c_2 e(f_2 sourceEl) {
        String sourceTag = sourceEl.y1();
        org.jsoup.nodes.b_2 destAttrs = new org.jsoup.nodes.b_2();
        f_2 dest = new f_2(org.jsoup.parser.e_2.p(sourceTag), sourceEl.j(), destAttrs);
        int numDiscarded = 0;

        for (org.jsoup.nodes.a_2 sourceAttr : sourceEl.i()) {
            if (a.h(sourceTag, sourceEl, sourceAttr))
                destAttrs.n(sourceAttr);
            else
                numDiscarded++;
        }
        // Enforced attributes are added after the copied ones and never count as discarded.
        org.jsoup.nodes.b_2 enforcedAttrs = a.g(sourceTag);
        destAttrs.d(enforcedAttrs);

        return new c_2(dest, numDiscarded);
    }

    /**
     * Pairs a copied element with the number of its attributes that were left out.
     */
    private static class c_2 {
        f_2 a;
        int b;

        c_2(f_2 element, int numDiscarded) {
            this.a = element;
            this.b = numDiscarded;
        }
    }
}
