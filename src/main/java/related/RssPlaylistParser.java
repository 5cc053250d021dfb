/*
 * Builds PlaylistItems from an RSS feed during SAX parsing. An item element starts a fresh builder
 * and caption list; source, content and thumbnail attributes set file and image, each track
 * element adds a caption, and title, description, image and guid text is applied when those
 * elements end. Closing the item attaches the captions and adds the built item to items, which is
 * created at the first element seen.
 */
package related;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class RssPlaylistParser extends DefaultHandler {
    public ArrayList<Caption> itemTracks = null;
    public ArrayList items = null;
    /**
     * True from an element's start to the next element end; text after a nested element closes is
     * dropped, e.g. <title>A<b/>B</title> ends with empty text.
     */
    public boolean inItem = false;
    public String text = "";
    public PlaylistItem.Builder currentItem;

    @Override
    public final void characters(char[] cArr, int i, int i2) {
        if (this.inItem) {
            this.text = this.text + new String(cArr, i, i2);
        }
    }

    @Override
    public final void endElement(String str, String str2, String str3) {
        this.inItem = false;
        PlaylistItem.Builder builder = this.currentItem;
        // Elements before the first item have no builder and are ignored.
        if (builder == null) {
            return;
        }
        if (str2.equalsIgnoreCase("title")) {
            builder.title(this.text);
        } else if (str2.equalsIgnoreCase("description")) {
            builder.description(this.text);
        } else if (str2.equalsIgnoreCase("image")) {
            builder.image(this.text);
        } else if (str2.equalsIgnoreCase("guid")) {
            builder.mediaId(this.text);
        } else if (str2.equalsIgnoreCase("item")) {
            ArrayList<Caption> arr = this.itemTracks;
            if (arr != null) {
                builder.tracks(arr);
            }
            this.items.add(builder.build());
        }
    }

    @Override
    public final void startElement(String str, String str2, String str3, Attributes attributes) {
        this.inItem = true;
        this.text = "";
        if (this.items == null) {
            this.items = new ArrayList();
        }
        if (str3.equalsIgnoreCase("item")) {
            this.currentItem = new PlaylistItem.Builder();
            this.itemTracks = new ArrayList<>();
            return;
        }
        PlaylistItem.Builder builder = this.currentItem;
        if (builder == null) {
            return;
        }
        // Both source and content set the file, so whichever comes last in the item wins.
        if (str2.equalsIgnoreCase("source")) {
            builder.file(attributes.getValue("file"));
            return;
        }
        if (str2.equalsIgnoreCase("track")) {
            Caption caption = new Caption.Builder().file(attributes.getValue("file")).build();
            ArrayList<Caption> arr = this.itemTracks;
            if (arr != null) {
                arr.add(caption);
                return;
            }
            return;
        }
        if (str2.equalsIgnoreCase("content")) {
            builder.file(attributes.getValue("url"));
        } else if (str2.equalsIgnoreCase("thumbnail")) {
            builder.image(attributes.getValue("url"));
        }
    }
}
