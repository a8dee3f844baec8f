// Part of the replacement for the app's backend (the real server can't be had): the small data
// set it ships. Six authors, four albums (series) with their episodes, single videos, three
// album channels and the signed-in child's own profile. Picture and play urls point back at the
// replacement server, which answers them with placeholder bytes.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the whole catalogue once, in the constructor. Authors and albums are stored by id in
 * insertion order. Then come sixteen album episodes and eight singles, all numbered by one running
 * counter n. From n each item gets its aid (a fixed large base plus n), a create time n hours
 * before the base time, and like and play counts scaled by n, so a lower n means a newer item.
 * Each episode also appends its aid to its album's list. authorBySecUid scans the authors in order
 * and gives null when none matches.
 */
final class DataSet {

    static final class Author {
        final String uid;
        final String secUid;
        final String nickname;
        final String signature;

        Author(String uid, String nickname, String signature) {
            this.uid = uid;
            this.secUid = "sec_" + uid;
            this.nickname = nickname;
            this.signature = signature;
        }
    }

    static final class Album {
        final String albumId;
        final String title;
        final String channelId;
        final List<String> episodes = new ArrayList<>();

        Album(String albumId, String title, String channelId) {
            this.albumId = albumId;
            this.title = title;
            this.channelId = channelId;
        }
    }

    static final class Item {
        final String aid;
        final String desc;
        final Author author;
        final Album album;
        final int episode;
        final int durationMs;
        final long createTime;
        long diggCount;
        long playCount;

        Item(String aid, String desc, Author author, Album album, int episode, int durationMs,
             long createTime, long diggCount, long playCount) {
            this.aid = aid;
            this.desc = desc;
            this.author = author;
            this.album = album;
            this.episode = episode;
            this.durationMs = durationMs;
            this.createTime = createTime;
            this.diggCount = diggCount;
            this.playCount = playCount;
        }
    }

    static final String[][] CHANNELS = {
            {"c1", "Cartoons"}, {"c2", "Science"}, {"c3", "Music"}};

    static final String[] SUGGEST_WORDS = {"dinosaur", "panda", "space", "songs", "drawing"};

    final Map<String, Author> authors = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    /** Newest first, the order the feeds serve them in. */
    final Map<String, Item> items = new LinkedHashMap<>();

    DataSet() {
        Author painter = author("2001", "Little Painter", "Drawing every day");
        Author zoo = author("2002", "Zoo Friends", "Animals of the world");
        Author stars = author("2003", "Star Explorer", "Planets and rockets");
        Author choir = author("2004", "Happy Choir", "Songs to sing along");
        Author dino = author("2005", "Dino Park", "All about dinosaurs");
        Author chef = author("2006", "Tiny Chef", "Easy cooking with grown-ups");

        Album dinoAlbum = album("a1", "Dinosaur Adventures", "c1");
        Album spaceAlbum = album("a2", "Journey to Space", "c2");
        Album songAlbum = album("a3", "Morning Songs", "c3");
        Album pandaAlbum = album("a4", "Panda Family", "c1");

        long time = 1_765_000_000L;
        int n = 0;
        n = episodes(n, time, dino, dinoAlbum, 5, "Dinosaur Adventures episode %d: the big egg");
        n = episodes(n, time, stars, spaceAlbum, 4, "Journey to Space episode %d: the red planet");
        n = episodes(n, time, choir, songAlbum, 3, "Morning Songs %d: wake up and sing");
        n = episodes(n, time, zoo, pandaAlbum, 4, "Panda Family %d: bamboo breakfast");
        String[][] singles = {
                {"2001", "How to draw a cat in five steps"},
                {"2002", "The panda and the snow"},
                {"2003", "Why is the sky blue?"},
                {"2006", "Fruit salad for breakfast"},
                {"2001", "Painting a rainbow with fingers"},
                {"2005", "The longest dinosaur ever"},
                {"2004", "The alphabet song"},
                {"2002", "Elephants take a bath"},
        };
        for (String[] single : singles) {
            n++;
            add(new Item(aid(n), single[1], authors.get(single[0]), null, 0, 30_000 + n * 1000,
                    time - n * 3600L, 10L * n, 100L * n));
        }
    }

    private Author author(String uid, String nickname, String signature) {
        Author author = new Author(uid, nickname, signature);
        authors.put(uid, author);
        return author;
    }

    private Album album(String id, String title, String channel) {
        Album album = new Album(id, title, channel);
        albums.put(id, album);
        return album;
    }

    private int episodes(int n, long time, Author author, Album album, int count, String desc) {
        for (int e = 1; e <= count; e++) {
            n++;
            Item item = new Item(aid(n), String.format(desc, e), author, album, e, 60_000 + e * 5000,
                    time - n * 3600L, 5L * n, 50L * n);
            album.episodes.add(item.aid);
            add(item);
        }
        return n;
    }

    private void add(Item item) {
        items.put(item.aid, item);
    }

    private static String aid(int n) {
        return String.valueOf(7_000_000_000_000_000_000L + n);
    }

    Author authorBySecUid(String secUid) {
        for (Author author : authors.values()) {
            if (author.secUid.equals(secUid)) {
                return author;
            }
        }
        return null;
    }
}
