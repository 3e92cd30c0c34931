/*
 * Models one comment on a goods item as decoded from JSON by Gson, including reply links to
 * another comment and user, and a nested Neuser describing the commenter. objectFromData parses a
 * whole comment, and Gson fills neuser from the nested JSON object by matching field names. The
 * getters then expose each value, and toString joins them for debugging.
 */
package com.callalin.anyi.bean;

import com.google.gson.Gson;

public class GoodsComment {
    /**
     * Every field maps by its exact name to a JSON key; a key missing from the input leaves 0,
     * false or null.
     */
    private int id;

    /**
     * Filled from the nested JSON object under the key neuser; stays null when that key is absent
     * or null.
     */
    private Neuser neuser;
    private String username;
    /**
     * replyed_to_comment_id and replyed_to_user_id are plain ints, so they read 0 when the input
     * has no such key.
     */
    private int replyed_to_comment_id;
    private int other_id;
    private String created;
    private String updated;
    private String replyed_to_username;
    private int user_id;
    private int replyed_to_user_id;
    private String comment_type;
    /**
     * Its getter is isIs_disabled, which puts an is prefix before the full field name.
     */
    private boolean is_disabled;
    private String comment;

    /**
     * Parses one comment with a new Gson. For example,
     * {"id":5,"comment":"ok","neuser":{"city":"X"}} yields id 5, comment ok and a Neuser whose
     * city is X and whose other fields are defaults. Malformed JSON throws JsonSyntaxException.
     */
    public static GoodsComment objectFromData(String str) {
        return new Gson().fromJson(str, GoodsComment.class);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeuser(Neuser neuser) {
        this.neuser = neuser;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setReplyed_to_comment_id(int replyed_to_comment_id) {
        this.replyed_to_comment_id = replyed_to_comment_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setReplyed_to_username(String replyed_to_username) {
        this.replyed_to_username = replyed_to_username;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setReplyed_to_user_id(int replyed_to_user_id) {
        this.replyed_to_user_id = replyed_to_user_id;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getId() {
        return id;
    }

    public Neuser getNeuser() {
        return neuser;
    }

    public String getUsername() {
        return username;
    }

    public int getReplyed_to_comment_id() {
        return replyed_to_comment_id;
    }

    public int getOther_id() {
        return other_id;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getReplyed_to_username() {
        return replyed_to_username;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getReplyed_to_user_id() {
        return replyed_to_user_id;
    }

    public String getComment_type() {
        return comment_type;
    }

    public boolean isIs_disabled() {
        return is_disabled;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public String toString() {
        // Nests Neuser's toString output, or prints null when neuser is unset; replyed_to_username
        // is printed without the quotes the other strings get.
        return "GoodsComment{" +
                "id=" + id +
                ", neuser=" + neuser +
                ", username='" + username + '\'' +
                ", replyed_to_comment_id=" + replyed_to_comment_id +
                ", other_id=" + other_id +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", replyed_to_username=" + replyed_to_username +
                ", user_id=" + user_id +
                ", replyed_to_user_id=" + replyed_to_user_id +
                ", comment_type='" + comment_type + '\'' +
                ", is_disabled=" + is_disabled +
                ", comment='" + comment + '\'' +
                '}';
    }

    /**
     * Static nested type for the commenting user, so Gson can build it without a surrounding
     * GoodsComment. email and created are Object and so take any JSON type, for example a number
     * as Double or null as null.
     */
    public static class Neuser {
        private int id;
        private String username;
        private String photo_address;
        private Object email;
        private Object created;
        private String updated;
        private String phone_no;
        private String province;
        /**
         * user_id sits beside id as a separate field, each filled from its own key.
         */
        private int user_id;
        private String country;
        private String city;

        /**
         * Parses a user object on its own, with the same Gson rules as
         * GoodsComment.objectFromData.
         */
        public static Neuser objectFromData(String str) {
            return new Gson().fromJson(str, Neuser.class);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setCreated(Object created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto_address() {
            return photo_address;
        }

        public Object getEmail() {
            return email;
        }

        public Object getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getProvince() {
            return province;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        @Override
        public String toString() {
            // Gives, for example, Neuser{id=2, username='u1', photo_address='p.png', email=null,
            // created=null, ...}; email and created print without quotes because they are Object.
            return "Neuser{" +
                    "id=" + id +
                    ", username='" + username + '\'' +
                    ", photo_address='" + photo_address + '\'' +
                    ", email=" + email +
                    ", created=" + created +
                    ", updated='" + updated + '\'' +
                    ", phone_no='" + phone_no + '\'' +
                    ", province='" + province + '\'' +
                    ", user_id=" + user_id +
                    ", country='" + country + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }
}
