/*
 * Keeps the view given at construction and hands it out through provideView. The public field can
 * be reassigned, and provideView returns whatever it holds when it is called.
 */
package app.qa.listinfo.di;

import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo.QA_ListInfoConstact;

import dagger.Module;
import dagger.Provides;

@Module
public class QAListInfoModule {
    public QAListInfoModule(QA_ListInfoConstact.View view){
        this.view = view;
    }
    public QA_ListInfoConstact.View view;

    @Provides
    public QA_ListInfoConstact.View provideView(){
        return this.view;
    }
}
