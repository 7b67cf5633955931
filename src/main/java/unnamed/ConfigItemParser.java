/*
 * Parses a JSON payload into chat items with Gson and picks the first item whose keyword occurs in
 * a question. One shared instance is created by the nested Holder class the first time getInstance
 * is called.
 */
package unnamed;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.List;

@Instrumented
public class ConfigItemParser {
    private ConfigItemParser(){}

    public static ConfigItemParser getInstance(){
        return Holder.instance;
    }

    public ChatItem findMatchingItem(List<ChatItem> items, String question){

        for(int i=0; i<items.size(); i++){
            if(question.contains(items.get(i).getKeyword())){
                return items.get(i);
            }
        }

        return null;
    }

    public List<ChatItem> parseItems(String payData){
        Gson gson = new Gson();
        ChatResponse chatResponse = GsonInstrumentation.fromJson(gson, payData, ChatResponse.class);

        List<ChatItem> items = null;
        // Returns null rather than an empty list when the payload has no items array.
        // Arrays.asList gives a fixed-size view of that array.
        if(chatResponse.items != null){
            items = Arrays.asList(chatResponse.items);
        }

        return items;
    }

    private static class Holder{
        public static ConfigItemParser instance = new ConfigItemParser();
    }
}
