/*
 * Describes one download job: a name and path that identify it, a Uri, a size and an ordered list
 * of DownloadItem entries. Callers either append entries one at a time through addItem or replace
 * the whole list with setItems. getItems hands out that same list object, so changes made through
 * it show up in the task.
 */
package download.task;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    private String name;
    private String path;
    private List<DownloadItem> items;
    private Uri uri;
    private long size;
    public DownloadTask() {
        items=new ArrayList<>();
    }

    public void addItem(int itemId, String title, Uri uri) {
        items.add(new DownloadItem(itemId, title, uri));
    }

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * A task with a null name or a null path equals only itself. Otherwise name and path must both
     * match, and uri, size and items play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj)
            return true;
        if(!(obj instanceof DownloadTask))
        {
            return false;
        }
        DownloadTask task=(DownloadTask)obj;
        if(name==null|| !name.equals(task.name))
        {
            return false;
        }
        if(path==null)
        {
            return false;
        }
        return path.equals(task.path);
    }

    public List<String> getItemTitles() {
        List<String> ret=new ArrayList<>(items.size());
        for (DownloadItem item : items) {
            ret.add(item.getTitle());
        }
        return ret;
    }

    public List<DownloadItem> getItems() {
        return items;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Combines the same two fields that equals compares, with null counting as 0; e.g. name hash 2
     * and path hash 5 give 2*31+5 = 67.
     */
    @Override
    public int hashCode() {

        return (name == null ? 0 : name.hashCode()) * 31 + (path == null ? 0 : path.hashCode());
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setItems(List<DownloadItem> items) {
        this.items = items;
    }
}
