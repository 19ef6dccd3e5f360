/*
 * Holds one chat group, both as a row of CHAT_GROUP_BEAN and as an object built from a group list
 * entry. _id is the local row key that the DAO sets after insert, while id is the group's own
 * string id. Nothing in this class links the two.
 */
package com.evratix.thinksnsplus.data.beans;

/** A chat group: its group id, name, description, face, owner, settings and member count. */
public class ChatGroupBean {
    /**
     * A nullable Long, so a new group can be inserted with no key and receive SQLite's row id.
     */
    private Long _id;
    private String id;
    private String name;
    private String description;
    private String group_face;
    /**
     * This field and the other primitive fields below default to 0 or false and map to NOT NULL
     * columns, so they are always stored even if never set.
     */
    private long owner;
    private boolean isPublic;
    private boolean allowinvites;
    private int maxusers;
    private boolean membersonly;
    private int affiliations_count;

    public ChatGroupBean() {
    }

    /** A group from a group list, stored under its group id and name. */
    public ChatGroupBean(ChatGroupBeanForGroupList group) {
        // Only id and name are copied. _id stays null, so inserting the result adds a new row, and
        // the other fields keep their defaults of null, 0 or false.
        this.id = group.getId();
        this.name = group.getName();
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroup_face() {
        return group_face;
    }

    public void setGroup_face(String group_face) {
        this.group_face = group_face;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    /**
     * The DAO calls getIsPublic for the IS_PUBLIC column, so renaming this getter breaks the
     * binding.
     */
    public boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean getAllowinvites() {
        return allowinvites;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public boolean getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(boolean membersonly) {
        this.membersonly = membersonly;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }
}
