package appserver;

/** The news list: the articles users published (news/sendInfo, kept by Community), newest first, a page at a time. */
class Information {
    private final AppServer server;

    Information(AppServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "/api/v2/news/getInfoList", r -> Content.page(server.store.list("news").stream()
                .sorted(Content.newestFirst()), r).collect(Content.toArray()));
    }
}
