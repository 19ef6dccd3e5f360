package com.evratix.thinksnsplus.data.beans;

/** A share letter; dynamic_type says what kind of dynamic it carries. */
public class Letter implements java.io.Serializable {
    private String name;
    private String content;
    private String type;
    private String id;
    private String dynamic_type;

    /** name: the author shown; content: what the letter shows; type: what it carries (feeds, dynamic, ...). */
    public Letter(String name, String content, String type) {
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
