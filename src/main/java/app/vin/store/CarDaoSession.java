/*
 * Gives one unit of work its own DAO for each of the five car tables over the shared database. The
 * constructor clones each DAO's config from the master's map and sets up its identity scope from
 * type. It then builds each DAO on its config and registers it under its entity class, so entities
 * loaded in this session are cached apart from other sessions. clear empties the five caches
 * without touching stored rows.
 */
package app.vin.store;

import com.renvenix.diagnose.module.dao.CarDivisionDao;
import com.renvenix.diagnose.module.dao.CarIconDao;
import com.renvenix.diagnose.module.dao.CarVersionDao;
import com.renvenix.diagnose.module.dao.DiagLogHistoryInfoDao;
import com.renvenix.diagnose.module.dao.ShoppingCarDTO;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.feedback.model.DiagLogHistoryInfo;

import com.renvenix.diagnose.module.icon.CarVersion;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class CarDaoSession extends AbstractDaoSession {

    private final DaoConfig carIconDaoConfig;
    private final DaoConfig carVersionDaoConfig;
    private final DaoConfig shoppingCarDaoConfig;
    private final DaoConfig diagLogHistoryInfoDaoConfig;
    private final DaoConfig carDivisionDaoConfig;


    private final CarIconDao carIconDao;
    private final CarVersionDao carVersionDao;
    private final ShoppingCarDao shoppingCarDao;
    private final DiagLogHistoryInfoDao diagLogHistoryInfoDao;
    private final CarDivisionDao carDivisionDao;

    public CarDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        //车系
        carIconDaoConfig = daoConfigMap.get(CarIconDao.class).clone();
        carIconDaoConfig.initIdentityScope(type);
        //车系补充信息/升级包信息
        carVersionDaoConfig = daoConfigMap.get(CarVersionDao.class).clone();
        carVersionDaoConfig.initIdentityScope(type);

        shoppingCarDaoConfig = daoConfigMap.get(ShoppingCarDao.class).clone();
        shoppingCarDaoConfig.initIdentityScope(type);

        diagLogHistoryInfoDaoConfig = daoConfigMap.get(DiagLogHistoryInfoDao.class).clone();
        diagLogHistoryInfoDaoConfig.initIdentityScope(type);

        carDivisionDaoConfig = daoConfigMap.get(CarDivisionDao.class).clone();
        carDivisionDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, since each DAO takes its config in the
        // constructor.
        carIconDao = new CarIconDao(carIconDaoConfig, this);
        carVersionDao = new CarVersionDao(carVersionDaoConfig, this);
        shoppingCarDao = new ShoppingCarDao(shoppingCarDaoConfig, this);
        diagLogHistoryInfoDao = new DiagLogHistoryInfoDao(diagLogHistoryInfoDaoConfig, this);
        carDivisionDao = new CarDivisionDao(carDivisionDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets session-level calls such as
        // insert or load find the right DAO for an object.
        registerDao(CarIcon.class, carIconDao);
        registerDao(CarVersion.class, carVersionDao);
        registerDao(ShoppingCarDTO.class, shoppingCarDao);
        registerDao(DiagLogHistoryInfo.class, diagLogHistoryInfoDao);

        // CarDivision is the class from this package, so entities of that type route to
        // carDivisionDao.
        registerDao(CarDivision.class, carDivisionDao);
    }

    public CarDivisionDao getCarDivisionDao() {
        return carDivisionDao;
    }
    public CarIconDao getCarIconDao() {
        return carIconDao;
    }

    public CarVersionDao getCarVersionDao() {
        return carVersionDao;
    }


    /**
     * Empties the identity scopes; with the scope type None there are none, and nothing happens.
     */
    public void clear() {
        carIconDaoConfig.clearIdentityScope();
        carVersionDaoConfig.clearIdentityScope();
        shoppingCarDaoConfig.clearIdentityScope();
        diagLogHistoryInfoDaoConfig.clearIdentityScope();
        carDivisionDaoConfig.clearIdentityScope();
    }

    public DiagLogHistoryInfoDao getDiagLogHistoryInfoDao() {
        return diagLogHistoryInfoDao;
    }

    public ShoppingCarDao getShoppingCarDao() {
        return shoppingCarDao;
    }
}
