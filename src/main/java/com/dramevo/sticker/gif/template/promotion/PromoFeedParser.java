/*
 * Downloads a cross-promotion XML feed and collects its app entries into parallel public lists for
 * the promotion screen. loadFeed parses the primary URL, built from a base address and two string
 * resources. If that yields no app, it parses a second URL with the same handler, so entries from
 * both go into the same lists. startElement copies the attributes of each app or oneApp element
 * into scratch fields. endElement then appends the app to the lists or, for oneApp, sets
 * oneAppStatus. Entries whose store link contains this app's package name are left out.
 */
package com.dramevo.sticker.gif.template.promotion;

import android.content.Context;

import com.tgif.glitter.photo.effects.editor.R;

import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.ParserAdapter;

public class PromoFeedParser extends DefaultHandler {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> templates = new ArrayList<>();
    public ArrayList<String> iconLinks = new ArrayList<>();
    public ArrayList<String> playLinks = new ArrayList<>();

    public String promoGraphic;
    public String oneAppTitle;
    public String oneAppPlayLink;
    public int oneAppStatus = 0;

    final String baseUrl = "http://promo.example/content/apps/";
    String directoryUrl = "";
    String fallbackUrl = "";

    String title;
    String template;
    String iconLink;
    String playLink;
    boolean ownAppFound = false;
    public int appCount = 0;

    Context context;

    public PromoFeedParser(Context context) {

        this.context = context;

        // Joins the base address, the directory resource, File.separator and the XML file name
        // resource into one URL.
        directoryUrl = baseUrl + context.getString(R.string.cross_promotion_directory) + File.separator + context.getString(R.string.cross_promotion_xml);
        fallbackUrl = "";

    }

    /**
     * synchronized keeps calls on one instance from overlapping; the lists are never cleared, so a
     * second call appends to earlier results.
     */
    public synchronized void loadFeed() throws Exception {

        SAXParserFactory saxPF = SAXParserFactory.newInstance();
        SAXParser saxP = saxPF.newSAXParser();

        // ParserAdapter wraps the SAX1 parser as an XMLReader, so this handler gets SAX2 callbacks
        // that carry qName.
        ParserAdapter parserAdapter = new ParserAdapter(saxP.getParser());
        parserAdapter.setContentHandler(this);
        // Registering this as resolver routes external entity lookups to resolveEntity.
        parserAdapter.setEntityResolver(this);

        // Any failure on the primary feed, including network errors, is swallowed and leads to the
        // second URL.
        try {
            URL url = new URL(directoryUrl);
            InputSource is = new InputSource(url.openStream());
            is.setEncoding("UTF-8");
            parserAdapter.parse(is);
            // The fallback feed is read only when this one lists no app.
            if (appCount > 0) return;

        } catch (Exception ignore) {}

        try {
            URL url = new URL(fallbackUrl);
            InputSource is = new InputSource(url.openStream());
            is.setEncoding("UTF-8");
            parserAdapter.parse(is);
        } catch (Exception e) {
            // A failed second parse also resets oneAppStatus to 0, even if the primary feed had
            // set it to 1.
            oneAppStatus = 0;
        }

        // Reaching here with no accepted app throws an Exception without a message; PromoWall
        // records that as "Exception".
        if (appCount == 0) throw new Exception();
    }

    // External entities are never fetched; they resolve to empty input
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {

        super.endElement(uri, localName, qName);

        // Names are compared ignoring case, so APP and App also match.
        if (qName.equalsIgnoreCase("app")) {

            // Entries pointing to this app itself are not listed
            if (!playLink.toLowerCase().contains(context.getPackageName().toLowerCase())) {
                titles.add(title);
                iconLinks.add(iconLink);
                playLinks.add(playLink);
                templates.add(template);
                appCount++;
            } else ownAppFound = true;
        } else if (qName.equalsIgnoreCase("oneApp")) {

            // 1 means the single featured app points to another package; 0 means it points to this
            // one.
            if (!oneAppPlayLink.toLowerCase().contains(context.getPackageName().toLowerCase()))
                oneAppStatus = 1;
            else oneAppStatus = 0;

        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        super.startElement(uri, localName, qName, attributes);

        if (qName.equalsIgnoreCase("app")) {
            // A missing attribute becomes an empty string, so the string calls in endElement never
            // see null from a well-formed app element.
            this.iconLink = (attributes.getValue("gameIconLink") != null) ? attributes.getValue("gameIconLink") : "";
            this.playLink = (attributes.getValue("googlePlayLink") != null) ? attributes.getValue("googlePlayLink") : "";
            this.template = (attributes.getValue("template") != null) ? attributes.getValue("template") : "";
            this.title = (attributes.getValue("title") != null) ? attributes.getValue("title") : "";
        }

        if (qName.equalsIgnoreCase("oneApp")) {
            // oneApp attributes get the same empty-string defaults; promoGraphic and oneAppTitle
            // are only stored for callers.
            this.promoGraphic = (attributes.getValue("promoGraphic") != null) ? attributes.getValue("promoGraphic") : "";
            this.oneAppPlayLink = (attributes.getValue("googlePlayLink") != null) ? attributes.getValue("googlePlayLink") : "";
            this.oneAppTitle = (attributes.getValue("title") != null) ? attributes.getValue("title") : "";
        }

    }
}
