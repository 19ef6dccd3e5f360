package com.renvenix.common.tools.model;

/** What the Carzoo app is started with to run a diagnosis: the package and the signed-in user. */
public class CarzooInfo {
    private String packageName;
    private String user_id;
    private String user_name;
    private String user_phone;
    private String token;
    private String is_car;
    private int theme;
    private String version;

    public String getPackageName() { return packageName; }
    public String getUser_id() { return user_id; }
    public String getUser_name() { return user_name; }
    public String getUser_phone() { return user_phone; }
    public String getToken() { return token; }
    public String getIs_car() { return is_car; }
    public int getTheme() { return theme; }
    public String getVersion() { return version; }
}
