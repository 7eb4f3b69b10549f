/* Stand-in backend (part of standin.server): the home paths of HomeApiServer (module list, module details, older-user pages). */
package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;

public class HomePaths {
    private final StandInServer server;

    HomePaths(StandInServer server) {
        this.server = server;
    }

    Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/portal/home/modelList":
                return StandInServer.ok(server.seed.get("homeModules"));
            case "/portal/home/modelDetail": {
                // groupIds arrives as the app's list text, "[2, 6, 9]"; the answer maps each known id to its content
                JsonObject details = new JsonObject();
                String ids = p.get("groupIds") == null ? "" : p.get("groupIds").replaceAll("[\\[\\] ]", "");
                for (String id : ids.split(",")) {
                    if (server.seed.getAsJsonObject("homeModuleDetails").has(id)) {
                        details.add(id, server.seed.getAsJsonObject("homeModuleDetails").get(id));
                    }
                }
                return StandInServer.ok(details);
            }
            case "/portal/home/pageList":
                return StandInServer.ok(server.seed.get("homePages"));
            default:
                return null;
        }
    }
}
