/*
 * Feeds XML to PromoFeedParser as a SAX handler built on the Robolectric application, then reads
 * its public fields. One test parses the feed file under stubs/promo, and another parses an inline
 * oneApp element. The third calls loadFeed on a parser that has parsed nothing.
 */
package com.dramevo.sticker.gif.template.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class PromoFeedParserTest {
    /**
     * SAXParser.parse pushes the whole stream through the parser's callbacks; the parser is
     * returned so its collected fields can be read.
     */
    static PromoFeedParser parse(InputStream feed) throws Exception {
        PromoFeedParser parser = new PromoFeedParser(RuntimeEnvironment.getApplication());
        SAXParserFactory.newInstance().newSAXParser().parse(feed, parser);
        return parser;
    }

    @Test
    public void leavesThisAppOutAndMarksTheOneApp() throws Exception {
        // ownAppFound is true, yet only three titles are kept, in feed order, with three play
        // links, and oneAppStatus is 1.
        PromoFeedParser feed = parse(new FileInputStream("stubs/promo/content/apps/gifsticker/apps.xml"));
        assertEquals(Arrays.asList("Photo Frames", "Collage Maker", "Meme Studio"), feed.titles);
        assertEquals(3, feed.appCount);
        assertEquals(3, feed.playLinks.size());
        assertTrue(feed.ownAppFound);
        assertEquals(1, feed.oneAppStatus);
    }

    @Test
    public void oneAppOfThisAppIsNotPromoted() throws Exception {
        // The link names the app's own package in upper case. The parser still leaves oneAppStatus
        // 0 for it, and a oneApp element does not set ownAppFound.
        String xml = "<apps><oneApp title='Self' googlePlayLink='market://details?id=COM.TGIF.GLITTER.PHOTO.EFFECTS.EDITOR'/></apps>";
        PromoFeedParser feed = parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(0, feed.oneAppStatus);
        assertFalse(feed.ownAppFound);
    }

    @Test(expected = Exception.class)
    public void aFeedWithNoAppsFails() throws Exception {
        // loadFeed must throw on a parser that has no apps.
        new PromoFeedParser(RuntimeEnvironment.getApplication()).loadFeed();
    }
}
