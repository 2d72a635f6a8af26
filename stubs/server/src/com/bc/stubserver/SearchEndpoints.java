package com.bc.stubserver;

import com.bc.model.SearchHistoryForMember;
import com.bc.model.SearchHistorySuggestion;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.GetSearchHistoryForMemberResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The members' search history: each search is kept (a guest's too, under the empty guid); a member
 * sees his own recent searches, newest first, and everybody the hot searches, the words searched
 * most often, filled up with the products' keywords. 添加最近搜索 and 清空最近搜索 are also the
 * Share interface's paths: one endpoint each serves both.
 */
public class SearchEndpoints {

    static final int SHOWN = 10;

    public static void register(final ShopServer s) {
        final Store store = s.store;

        s.on("获取最近搜索和热门搜索", data -> {
            String member = ShopServer.str(data, "MemberGuid");
            if (!known(store, member)) return ShopServer.fail("用户不存在");
            Set<String> recent = new LinkedHashSet<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int i = store.searches.size() - 1; i >= 0; i--) {
                Store.Search search = store.searches.get(i);
                if (search.memberGuid.equals(member) && !search.cleared && !CatalogEndpoints.EMPTY_GUID.equals(member)) {
                    recent.add(search.content);
                }
                counts.merge(search.content, 1, Integer::sum);
            }
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort((a, b) -> counts.get(b) - counts.get(a));
            for (Store.Product product : store.saleProducts) {
                for (String keyword : String.valueOf(product.getKeyword()).split("\\s+")) {
                    if (!keyword.isEmpty() && !"null".equals(keyword) && !hot.contains(keyword)) hot.add(keyword);
                }
            }
            List<SearchHistoryForMember> history = new ArrayList<>();
            for (String content : recent) {
                if (history.size() == SHOWN) break;
                SearchHistoryForMember item = new SearchHistoryForMember();
                item.setContent(content);
                history.add(item);
            }
            List<SearchHistorySuggestion> suggestions = new ArrayList<>();
            for (String content : hot.subList(0, Math.min(SHOWN, hot.size()))) {
                SearchHistorySuggestion item = new SearchHistorySuggestion();
                item.setContent(content);
                suggestions.add(item);
            }
            GetSearchHistoryForMemberResponse response = ShopServer.ok(new GetSearchHistoryForMemberResponse());
            response.setSearchHistoryForMember(history);
            response.setSearchHistorySuggestion(suggestions);
            return response;
        });

        s.on("添加最近搜索", data -> {
            String member = ShopServer.str(data, "MemberGuid");
            String content = ShopServer.str(data, "SearchContent");
            if (!known(store, member)) return ShopServer.fail("用户不存在");
            if (content == null || content.trim().isEmpty()) return ShopServer.fail("请输入搜索内容");
            Store.Search search = new Store.Search();
            search.memberGuid = member;
            search.content = content.trim();
            store.searches.add(search);
            return ShopServer.ok(new AppBaseResponse());
        });

        s.on("清空最近搜索", data -> {
            String member = ShopServer.str(data, "MemberGuid");
            if (!known(store, member)) return ShopServer.fail("用户不存在");
            for (Store.Search search : store.searches) {
                if (search.memberGuid.equals(member)) search.cleared = true;
            }
            return ShopServer.ok(new AppBaseResponse());
        });
    }

    /** a member of the shop, or a guest (the empty guid) */
    static boolean known(Store store, String memberGuid) {
        return CatalogEndpoints.EMPTY_GUID.equals(memberGuid) || store.member(memberGuid) != null;
    }
}
