/*
 * Holds one downloadable entry (an id, a title and a Uri) that DownloadTask collects in its item
 * list. Identity is the id alone: equals and hashCode both ignore title and uri, so items can be
 * matched or deduplicated by id.
 */
package download.task;

import android.net.Uri;

public class DownloadItem {
    private String title;
    private int itemId;
    private Uri uri;


    public DownloadItem(int itemId, String title) {
        this.itemId=itemId;
        this.title = title;
    }
    public DownloadItem() {
    }
    public DownloadItem(int itemId, String title, Uri uri) {
        this.itemId=itemId;
        this.title = title;
        this.uri = uri;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Two items with the same itemId, say 7, are equal even when their titles or Uris differ.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj)
        {
            return true;
        }
        if(!(obj instanceof DownloadItem))
        {
            return false;
        }
        DownloadItem item=(DownloadItem)obj;
        return itemId==item.itemId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int hashCode() {
        return itemId;
    }
}
