/*
 * Receives navigation actions and activity results from diagnose fragments; dispatchAction reads
 * params[0] for action type 0, so callers must pass at least one param there.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Intent;

import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDiagnoseFragment;

public class FragmentNavigator {
    
    public void clearState() {
       
    }

    public void dispatchAction(BaseDiagnoseFragment callingFragment, int menuType, int actionType, String... params) {
        //相关动作拦截
        switch (actionType) {
            case 0:
                String menuHelp = params[0];
               
                break;
            case 1:
            case 2:
            case 3:
                break;

            default:
                break;
        }

    }

    public void onResult(int requestCode, int resultCode, Intent data) {


    }

}
