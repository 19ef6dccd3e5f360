package diagnose.cloud;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

import java.util.List;
import java.util.Map;

import q.c.a.c.g0;

/**
 * Account operations. Every method returns a g0 that yields a BaseResult-wrapped payload.
 */
public interface AccountApi {
    g0<BaseResult<LoginBean>> login(Map<String, String> stringMap);

    g0<BaseResult<RegisterBena>> register(Map<String, String> params);

    g0<BaseResult<Object>> sendVerifyCode(String email, boolean isRegister);

    /**
     * The type, landId and sn parameters feed the pad soft query. CloudRepository replaces some of
     * the fields with fixed values.
     */
    g0<BaseResult<List<X431PadDtoSoft>>> getPadSofts(String type, String landId, String sn);

    g0<BaseResult<Object>> resetPassword(String email,String verifyCode,String pwd);
}
