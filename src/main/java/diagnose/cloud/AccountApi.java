/*
 * Declares the account calls that CloudRepository implements. login and register take a ready
 * parameter map, while the other three take plain values that CloudRepository turns into requests.
 */
package diagnose.cloud;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Account operations. Every method returns a Observable that yields a BaseResult-wrapped payload.
 */
public interface AccountApi {
    Observable<BaseResult<LoginBean>> login(Map<String, String> stringMap);

    Observable<BaseResult<RegisterBena>> register(Map<String, String> params);

    /**
     * In CloudRepository, true sends is_check 1 and false sends is_check 2.
     */
    Observable<BaseResult<Object>> sendVerifyCode(String email, boolean isRegister);

    Observable<BaseResult<List<X431PadDtoSoft>>> getPadSofts(String type, String landId, String sn);

    Observable<BaseResult<Object>> resetPassword(String email,String verifyCode,String pwd);
}
