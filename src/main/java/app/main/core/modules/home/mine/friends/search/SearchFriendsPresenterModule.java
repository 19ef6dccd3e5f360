/*
 * Carries the view given to its constructor and returns it unchanged from provideView.
 * SearchFriendsViewFactory calls provideView to get the view for the presenter's constructor.
 */
package app.main.core.modules.home.mine.friends.search;

import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchFriendsPresenterModule {

    private SearchFriendsContract.View view;

    public SearchFriendsPresenterModule(SearchFriendsContract.View view){
        this.view = view;
    }

    @Provides
    public SearchFriendsContract.View provideView(){
        return this.view;
    }

}
