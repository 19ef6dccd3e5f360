/*
 * Plain data holders for a list of comment records. Each record nests the commenting user, the
 * comment it belongs to, an optional parent with its own user, and reply details with the replying
 * user and the replied-to comment. No type here runs logic beyond storing and returning fields;
 * the only rule they keep is that chosen String fields turn null into an empty string on both
 * write and read. Which String fields get that guard differs by class, and all Integer, Boolean,
 * Object and list fields pass null through unchanged. Callers fill a CommentTypeInfo with ListDTO
 * objects and read nested objects through getters that may return null at any level.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * Top-level wrapper whose only state is the list of records; it adds no ordering, filtering or
 * deduplication of its own.
 */
public class CommentTypeInfo {

    /**
     * Has no default value, so it stays null until setList is called or the field is filled some
     * other way; code that iterates it must check for null first.
     */
    private List<ListDTO> list;

    /**
     * Hands back the stored reference itself rather than a copy, so adding or removing items
     * through the result changes this object's list too.
     */
    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as given, null included; later changes the caller makes to
     * that list are seen here as well.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One record of the list. It is static nested, so it can be created without a CommentTypeInfo
     * instance; the same holds for every nested class below.
     */
    public static class ListDTO {

        /**
         * Numeric fields are boxed Integer, so each can be null, and unboxing one directly, as in
         * int n = getId(), throws NullPointerException when it was never set.
         */
        private Integer id;
        /**
         * Separate from comments_id further down; each has its own accessors, and setting one
         * leaves the other untouched.
         */
        private Integer comment_id;
        private String content;
        private Integer user_id;
        private Integer status;
        /**
         * created_at and updated_at are kept as strings and are never parsed or checked here.
         */
        private String created_at;
        private String updated_at;
        private Integer top_id;
        private Integer type;
        /**
         * An Integer separate from the string timestamps; nothing in this class relates the two.
         */
        private Integer time;
        private Integer thumb_count;
        private Integer reply_id;
        private Integer comments_id;
        private String reply_content;
        private UserDTOX user;
        private CommentsDTO comments;
        /**
         * Typed as Object, so its getter gives no structure; a caller must check the runtime type
         * with instanceof before casting.
         */
        private Object replies;
        /**
         * Unlike CommentsDTO.parent, which is a plain Object, this field is typed as ParentDTO.
         */
        private ParentDTO parent;
        private Integer reply_logs_id;
        private Integer reply_user_id;
        private ReplyUserDTO reply_user;
        private ReplyCommentsDTO reply_comments;

        public Integer getComment_id() {
            return comment_id;
        }

        public CommentsDTO getComments() {
            return comments;
        }

        public Integer getComments_id() {
            return comments_id;
        }

        /**
         * Returns "" instead of null, even if the field was filled without going through the
         * setter, so callers can call String methods on the result without a null check; an absent
         * value and an empty one then look the same.
         */
        public String getContent() {
            return content == null ? "" : content;
        }

        /**
         * Same null guard as getContent, so an unset created_at comes back as "" and any date
         * parsing the caller does has to accept an empty string.
         */
        public String getCreated_at() {
            return created_at == null ? "" : created_at;
        }

        /**
         * Integer getters have no null guard; an unset id returns null.
         */
        public Integer getId() {
            return id;
        }

        public ParentDTO getParent() {
            return parent;
        }

        public Object getReplies() {
            return replies;
        }

        public ReplyCommentsDTO getReply_comments() {
            return reply_comments;
        }

        public String getReply_content() {
            return reply_content == null ? "" : reply_content;
        }

        public Integer getReply_id() {
            return reply_id;
        }

        public Integer getReply_logs_id() {
            return reply_logs_id;
        }

        public ReplyUserDTO getReply_user() {
            return reply_user;
        }

        public Integer getReply_user_id() {
            return reply_user_id;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getThumb_count() {
            return thumb_count;
        }

        public Integer getTime() {
            return time;
        }

        public Integer getTop_id() {
            return top_id;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at == null ? "" : updated_at;
        }

        public UserDTOX getUser() {
            return user;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setComment_id(Integer comment_id) {
            this.comment_id = comment_id;
        }

        public void setComments(CommentsDTO comments) {
            this.comments = comments;
        }

        public void setComments_id(Integer comments_id) {
            this.comments_id = comments_id;
        }

        /**
         * Stores "" for null, so after setContent(null) both the field and getContent() give "",
         * not null.
         */
        public void setContent(String content) {
            this.content = content == null ? "" : content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at == null ? "" : created_at;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setParent(ParentDTO parent) {
            this.parent = parent;
        }

        public void setReplies(Object replies) {
            this.replies = replies;
        }

        public void setReply_comments(ReplyCommentsDTO reply_comments) {
            this.reply_comments = reply_comments;
        }

        /**
         * Null becomes "" here as with content, which keeps getReply_content consistent with its
         * setter.
         */
        public void setReply_content(String reply_content) {
            this.reply_content = reply_content == null ? "" : reply_content;
        }

        public void setReply_id(Integer reply_id) {
            this.reply_id = reply_id;
        }

        public void setReply_logs_id(Integer reply_logs_id) {
            this.reply_logs_id = reply_logs_id;
        }

        public void setReply_user(ReplyUserDTO reply_user) {
            this.reply_user = reply_user;
        }

        public void setReply_user_id(Integer reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setThumb_count(Integer thumb_count) {
            this.thumb_count = thumb_count;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setTop_id(Integer top_id) {
            this.top_id = top_id;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at == null ? "" : updated_at;
        }

        public void setUser(UserDTOX user) {
            this.user = user;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        /**
         * User attached to the record. Unlike ParentDTO.UserDTO, its String getters and setters
         * have no null guard, so getName, getEmail or getAvatar can return null.
         */
        public static class UserDTOX {

            private Integer id;
            private String email;
            private String name;
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public String getEmail() {
                return email;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Stores the value as given, null included.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The comment this record points at. Its accessors for commentable_type, content, img,
         * created_at and updated_at map null to ""; the Integer and Object fields keep null.
         */
        public static class CommentsDTO {

            private Integer id;
            private Integer comment_id;
            private Integer commentable_id;
            private String commentable_type;
            private String content;
            private Integer channel;
            private Integer is_show;
            private Integer user_id;
            private Integer top_id;
            private Integer type;
            private Integer thumb_count;
            private Integer time;
            private String img;
            private String created_at;
            private String updated_at;
            /**
             * deleted_at and parent are plain Object, so what they hold depends entirely on what
             * was stored; read them with an instanceof check.
             */
            private Object deleted_at;
            private Object parent;

            public Integer getChannel() {
                return channel;
            }

            public Integer getComment_id() {
                return comment_id;
            }

            public Integer getCommentable_id() {
                return commentable_id;
            }

            /**
             * Null comes back as "", so calling equals on the result against a constant needs no
             * null check.
             */
            public String getCommentable_type() {
                return commentable_type == null ? "" : commentable_type;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreated_at() {
                return created_at == null ? "" : created_at;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public Integer getId() {
                return id;
            }

            /**
             * An unset img gives "", so a caller testing for a missing image has to check
             * isEmpty() rather than null.
             */
            public String getImg() {
                return img == null ? "" : img;
            }

            public Integer getIs_show() {
                return is_show;
            }

            public Object getParent() {
                return parent;
            }

            public Integer getThumb_count() {
                return thumb_count;
            }

            public Integer getTime() {
                return time;
            }

            public Integer getTop_id() {
                return top_id;
            }

            public Integer getType() {
                return type;
            }

            public String getUpdated_at() {
                return updated_at == null ? "" : updated_at;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setChannel(Integer channel) {
                this.channel = channel;
            }

            public void setComment_id(Integer comment_id) {
                this.comment_id = comment_id;
            }

            public void setCommentable_id(Integer commentable_id) {
                this.commentable_id = commentable_id;
            }

            public void setCommentable_type(String commentable_type) {
                this.commentable_type = commentable_type == null ? "" : commentable_type;
            }

            public void setContent(String content) {
                this.content = content == null ? "" : content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at == null ? "" : created_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img == null ? "" : img;
            }

            public void setIs_show(Integer is_show) {
                this.is_show = is_show;
            }

            public void setParent(Object parent) {
                this.parent = parent;
            }

            public void setThumb_count(Integer thumb_count) {
                this.thumb_count = thumb_count;
            }

            public void setTime(Integer time) {
                this.time = time;
            }

            public void setTop_id(Integer top_id) {
                this.top_id = top_id;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at == null ? "" : updated_at;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Parent data nested in a record, with its own user type and a list of files whose element
         * type is not fixed.
         */
        public static class ParentDTO {

            private Integer id;
            private Integer user_id;
            private String content;
            private Integer top_id;
            private Integer comment_type;
            private Integer redirect_type;
            private UserDTO user;
            /**
             * Declared as List<?>, so elements come out only as Object, and nothing but null can
             * be added through this reference.
             */
            private List<?> postFile;

            public Integer getComment_type() {
                return comment_type;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public Integer getId() {
                return id;
            }

            /**
             * Returns the stored list itself with no null guard; an unset list stays null.
             */
            public List<?> getPostFile() {
                return postFile;
            }

            public Integer getRedirect_type() {
                return redirect_type;
            }

            public Integer getTop_id() {
                return top_id;
            }

            public UserDTO getUser() {
                return user;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setComment_type(Integer comment_type) {
                this.comment_type = comment_type;
            }

            public void setContent(String content) {
                this.content = content == null ? "" : content;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setPostFile(List<?> postFile) {
                this.postFile = postFile;
            }

            public void setRedirect_type(Integer redirect_type) {
                this.redirect_type = redirect_type;
            }

            public void setTop_id(Integer top_id) {
                this.top_id = top_id;
            }

            public void setUser(UserDTO user) {
                this.user = user;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            /**
             * Distinct from UserDTOX: here getName and getAvatar map null to "", while is_vip is a
             * Boolean that can still be null.
             */
            public static class UserDTO {

                private Integer id;
                private String name;
                private String avatar;
                private Boolean is_vip;

                public String getAvatar() {
                    return avatar == null ? "" : avatar;
                }

                public Integer getId() {
                    return id;
                }

                /**
                 * Boxed Boolean; using it directly in an if throws NullPointerException when it
                 * was never set, while Boolean.TRUE.equals(getIs_vip()) treats null as false
                 * without throwing.
                 */
                public Boolean getIs_vip() {
                    return is_vip;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                /**
                 * Null turns into "", matching getAvatar.
                 */
                public void setAvatar(String avatar) {
                    this.avatar = avatar == null ? "" : avatar;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setIs_vip(Boolean is_vip) {
                    this.is_vip = is_vip;
                }

                public void setName(String name) {
                    this.name = name == null ? "" : name;
                }
            }
        }

        /**
         * User on the reply side. Its String accessors store and return null unchanged, unlike
         * those of ParentDTO.UserDTO.
         */
        public static class ReplyUserDTO {

            private Integer id;
            private String name;
            private String avatar;
            private Boolean is_vip;
            private UserMemberDTO user_member;
            private String email;

            public String getAvatar() {
                return avatar;
            }

            public String getEmail() {
                return email;
            }

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Membership data nested under the reply user. created_at, updated_at and device_sn
             * get the null-to-"" guard on both get and set; the Integer fields do not.
             */
            public static class UserMemberDTO {

                private Integer id;
                private Integer user_id;
                private Integer subscribe_sum;
                private Integer expiration_time;
                private String created_at;
                private String updated_at;
                private String device_sn;

                public String getCreated_at() {
                    return created_at == null ? "" : created_at;
                }

                public String getDevice_sn() {
                    return device_sn == null ? "" : device_sn;
                }

                /**
                 * Integer with no guard, so check it for null before doing arithmetic with it.
                 */
                public Integer getExpiration_time() {
                    return expiration_time;
                }

                public Integer getId() {
                    return id;
                }

                public Integer getSubscribe_sum() {
                    return subscribe_sum;
                }

                public String getUpdated_at() {
                    return updated_at == null ? "" : updated_at;
                }

                public Integer getUser_id() {
                    return user_id;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at == null ? "" : created_at;
                }

                public void setDevice_sn(String device_sn) {
                    this.device_sn = device_sn == null ? "" : device_sn;
                }

                public void setExpiration_time(Integer expiration_time) {
                    this.expiration_time = expiration_time;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setSubscribe_sum(Integer subscribe_sum) {
                    this.subscribe_sum = subscribe_sum;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at == null ? "" : updated_at;
                }

                public void setUser_id(Integer user_id) {
                    this.user_id = user_id;
                }
            }
        }

        /**
         * The comment being replied to. It has the same fields and null rules as CommentsDTO,
         * minus the parent field. The two classes share no supertype besides Object, so code
         * written for one cannot take the other.
         */
        public static class ReplyCommentsDTO {

            private Integer id;
            private Integer commentable_id;
            private String commentable_type;
            private String content;
            private Integer channel;
            private Integer is_show;
            private Integer user_id;
            private Integer top_id;
            private Integer type;
            private Integer thumb_count;
            private Integer time;
            private String img;
            private String created_at;
            private String updated_at;
            private Object deleted_at;
            private Integer comment_id;

            public Integer getChannel() {
                return channel;
            }

            public Integer getComment_id() {
                return comment_id;
            }

            public Integer getCommentable_id() {
                return commentable_id;
            }

            /**
             * Null becomes "" as in CommentsDTO.getCommentable_type.
             */
            public String getCommentable_type() {
                return commentable_type == null ? "" : commentable_type;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreated_at() {
                return created_at == null ? "" : created_at;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public Integer getId() {
                return id;
            }

            /**
             * Same empty-string rule as CommentsDTO.getImg.
             */
            public String getImg() {
                return img == null ? "" : img;
            }

            public Integer getIs_show() {
                return is_show;
            }

            public Integer getThumb_count() {
                return thumb_count;
            }

            public Integer getTime() {
                return time;
            }

            public Integer getTop_id() {
                return top_id;
            }

            public Integer getType() {
                return type;
            }

            public String getUpdated_at() {
                return updated_at == null ? "" : updated_at;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setChannel(Integer channel) {
                this.channel = channel;
            }

            public void setComment_id(Integer comment_id) {
                this.comment_id = comment_id;
            }

            public void setCommentable_id(Integer commentable_id) {
                this.commentable_id = commentable_id;
            }

            public void setCommentable_type(String commentable_type) {
                this.commentable_type = commentable_type == null ? "" : commentable_type;
            }

            public void setContent(String content) {
                this.content = content == null ? "" : content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at == null ? "" : created_at;
            }

            /**
             * Stored as given with no type check, so any object or null is accepted.
             */
            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img == null ? "" : img;
            }

            public void setIs_show(Integer is_show) {
                this.is_show = is_show;
            }

            public void setThumb_count(Integer thumb_count) {
                this.thumb_count = thumb_count;
            }

            public void setTime(Integer time) {
                this.time = time;
            }

            public void setTop_id(Integer top_id) {
                this.top_id = top_id;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at == null ? "" : updated_at;
            }

            /**
             * Integer setters accept null and store it, so the matching getter may later return
             * null.
             */
            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }
        }
    }
}
