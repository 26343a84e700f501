package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend server (not the real service): the live in-memory data, loaded by
 * Gson from data.json. Field names match data.json. Lock on this object when changing it while the
 * server runs.
 */
public class State {
    public static class Member {
        public String nickname;
        public String avatar; // file name under covers/
        public int sex;
        public boolean is_kol;
        public boolean upload_forbidden;
    }

    public static class Topic {
        public String title;
        public String cover;
        public String desc;
        public long participate_num;
        public long view_num;
    }

    public static class Feed {
        public String feed_id;
        public String title;
        public String cover;
        public String scene;
        public String topic_id; // may be null
        public String member_id;
    }

    public String login_member;                                       // member that member/login signs in
    public String kol_apply_page;                                     // file name under pages/
    public String upload_page;                                        // file name under pages/
    public Map<String, Member> members = new LinkedHashMap<>();       // member id -> member
    public Map<String, Topic> topics = new LinkedHashMap<>();         // topic id -> topic
    public List<Feed> feeds = new ArrayList<>();
    public Map<String, Set<String>> follows = new LinkedHashMap<>();  // member id -> member ids he follows
    public Map<String, Set<String>> topic_follows = new LinkedHashMap<>(); // member id -> topic ids he follows
    public List<String> blacklist = new ArrayList<>();
    public Map<String, String> tokens = new HashMap<>();              // token -> member id
}
