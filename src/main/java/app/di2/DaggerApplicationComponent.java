/*
 * Builds the app's object graph as nested components: the application component, a retained
 * component per activity-retained scope, an activity component, and view model and fragment
 * components under it. The application component keeps six objects that are built on first use and
 * shared, and builds everything else anew on each request. Network access runs through
 * provideFactoryRegistry, which wraps a new FormRemoteDataSource around the shared ServiceApi,
 * OkHttpClient and Gson. Child components hold references to their parents and call back into the
 * application component's private providers for every dependency. The Builder needs an
 * ApplicationContextModule before build().
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import app.core.AcceptLanguageInterceptor;
import app.core.AppCoroutineDispatchers;
import app.core.LogoutResponseInterceptor;
import app.core.NullOnEmptyConverterFactory;

import app.di.ApiServiceFactory;
import app.di.AppDispatchersFactory;
import app.di.ConfigFlowFactory;
import app.di.DefaultDispatcherFactory;
import app.di.GsonFactory;
import app.di.IoDispatcherFactory;
import app.di.LoggingInterceptorFactory;
import app.di.MainDispatcherFactory;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.PrefRepositoryFactory;
import app.di.RepositoryFactory;
import app.di.RepositoryModule;
import app.di.UseCaseEightFactory;
import app.di.UseCaseFiveFactory;
import app.di.UseCaseFourFactory;
import app.di.UseCaseNineFactory;
import app.di.UseCaseOneFactory;
import app.di.UseCaseSevenFactory;
import app.di.UseCaseSixFactory;
import app.di.UseCaseThreeFactory;
import app.di.UseCaseTwoFactory;
import app.di.UseCasesFactory;
import app.di.UseCasesModule;

import app.formscreen.ServiceFormFragmentInjector;
import app.formscreen.ServiceViewModelName;

import app.remote.FormRemoteDataSource;
import app.remote.ServiceApi;
import app.remote.UseCases;

import app.settings.AppConfigLocallyUseCaseFactory;
import app.settings.AppSettingsUseCases;
import app.settings.AppSettingsUseCasesFactory;
import app.settings.PrefStoreImpl;
import app.settings.SettingsModule;

import com.alsavel.model.response.Config;
import com.alsavel.ncedc.MainActivity;
import com.alsavel.ncedc.MainApplication;
import com.alsavel.ncedc.MainViewModel;
import com.alsavel.ncedc.ui.details.DetailsViewPager;
import com.alsavel.ncedc.ui.details.HistoryViewModel;
import com.alsavel.ncedc.ui.details.HistoryViewModelKey;
import com.alsavel.ncedc.ui.form.ServiceFormFragment;
import com.alsavel.ncedc.ui.form.ServiceViewModel;
import com.alsavel.ncedc.ui.home.HomeFragment;
import com.alsavel.ncedc.ui.home.HomeViewModel;
import com.alsavel.ncedc.ui.home.HomeViewModelKey;
import com.alsavel.ncedc.ui.notifications.NotificationsViewModel;
import com.alsavel.ncedc.ui.splash.SplashFragment;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import internal.SingletonHolder;
import internal.UninitializedMarker;

import local.LocalRepository;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import notifications.ui.NotificationsViewModelName;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import service.ServiceConfig;

import app.prefs.LocalPrefStoreImpl;

import java.util.Map;
import java.util.Set;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("all")
public final class DaggerApplicationComponent extends ApplicationComponentBase {
   /**
    * Each module is passed as the first argument to its factory methods; the Builder has no
    * setters for these four, so each is always default-constructed.
    */
   private final NetworkModule appModule;

   private final UseCasesModule dataModule;

   private final SettingsModule factoryModule;

   private final RepositoryModule storageModule;

   /**
    * Source of the application Context used by the AcceptLanguageInterceptor and by both
    * preference store types; it is the only module that build() requires.
    */
   private final ApplicationContextModule applicationContextModule;

   /**
    * Each of these six fields holds an UninitializedMarker until its provider first runs, and
    * afterwards the value SingletonHolder.resolve returned; volatile so that the unlocked first
    * read in each provider sees a value another thread published.
    */
   private volatile Object gson;

   /**
    * Holds the shared HttpLoggingInterceptor.
    */
   private volatile Object cacheStore;

   /**
    * Holds the shared OkHttpClient.
    */
   private volatile Object apiService;

   /**
    * Holds the shared ServiceApi.
    */
   private volatile Object repository;

   /**
    * Holds the shared Flow<Config>.
    */
   private volatile Object configFlow;

   /**
    * Holds the shared AppCoroutineDispatchers, from which all three dispatcher providers pick.
    */
   private volatile Object dispatchers;

   /**
    * Handed to child builders so they call back into this instance's providers.
    */
   private final DaggerApplicationComponent self = this;

   private DaggerApplicationComponent(NetworkModule appModuleParam,
       UseCasesModule dataModuleParam, SettingsModule factoryModuleParam,
       RepositoryModule storageModuleParam,
       ApplicationContextModule applicationContextModuleParam) {

    // Each field gets its own marker instance, and that marker is also the lock its provider
    // synchronizes on, so the six providers do not share a single lock.
    this.gson = new UninitializedMarker();
    this.cacheStore = new UninitializedMarker();
    this.apiService = new UninitializedMarker();
    this.repository = new UninitializedMarker();
    this.configFlow = new UninitializedMarker();
    this.dispatchers = new UninitializedMarker();

      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.dataModule = dataModuleParam;
      this.storageModule = storageModuleParam;
      this.factoryModule = factoryModuleParam;

  }

  /**
   * Starts a build; see Builder.build for which module must be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called by Hilt for each activity-retained scope; each call returns a new builder bound to this
   * application component.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder(
      ) {
    return new ActivityRetainedComponentBuilder(self);
  }

  /**
   * Like every use-case provider in this class, this one is unscoped: each call gets a new
   * UseCases from provideFactoryRegistry and passes it with dataModule to the factory. The result
   * goes to ServiceViewModel and ServiceFormFragment.
   */
  private UseCases.PostPoliceUseCase provideRequestFactory() {
    return UseCaseTwoFactory.provideUseCaseTwo(dataModule, provideFactoryRegistry());
  }

  /**
   * Double-checked lazy singleton. The unlocked read skips the lock once the flow exists, and the
   * second read inside the lock stops a thread that waited from building a second flow. The flow
   * is built over a new PrefStoreImpl and goes to HistoryViewModel, ServiceViewModel and
   * ServiceFormFragment.
   */
  private Flow<Config> provideConfigFlow() {
      Object local = configFlow;
      if (local instanceof UninitializedMarker) {
        // Locks on the marker that was just read; since that marker belongs only to configFlow,
        // only first builds of this flow wait here.
        synchronized (local) {
          local = configFlow;
          if (local instanceof UninitializedMarker) {
            local = ConfigFlowFactory.provideConfigFlow(provideLocalStore());
            // Callers that come later read the field, so they get whatever SingletonHolder.resolve
            // stored.
            configFlow = SingletonHolder.resolve(configFlow, local);
          }
        }
      }
      return (Flow<Config>) local;
  }

   /**
    * Unscoped: each call builds a new LocalPrefStoreImpl and a new repository over it.
    */
   private LocalRepository provideAuthInterceptor() {
    return PrefRepositoryFactory.providePrefRepository(storageModule, provideTokenInterceptor());
  }

  /**
   * Unscoped: each call wraps the shared ServiceApi and Gson together with a new PrefStoreImpl. It
   * is reached by every use-case provider through provideFactoryRegistry, and by
   * createServiceConfig.
   */
  private FormRemoteDataSource provideDataSource() {
    return RepositoryFactory.provideRepository(storageModule, provideRepository(), provideGson(), provideLocalStore());
  }

   /**
    * Shared ServiceApi, built once from the shared OkHttpClient and Gson plus a new
    * NullOnEmptyConverterFactory. Its first build runs the first builds of the OkHttpClient and
    * Gson, taking their locks while it holds its own.
    */
   private ServiceApi provideRepository() {
      Object local = repository;
      if (local instanceof UninitializedMarker) {
        synchronized (local) {
          local = repository;
          if (local instanceof UninitializedMarker) {
            local = ApiServiceFactory.provideApiService(appModule, provideApiService(), provideGson(), new NullOnEmptyConverterFactory());
            repository = SingletonHolder.resolve(repository, local);
          }
        }
      }
      return (ServiceApi) local;
  }

   /**
    * GetAppConfigUseCase; only MainViewModel takes it.
    */
   private UseCases.GetAppConfigUseCase provideCaseFactory() {
    return UseCaseOneFactory.provideUseCaseOne(dataModule, provideFactoryRegistry());
  }

  /**
   * GetDocumentUseCase; only HistoryViewModel takes it.
   */
  private UseCases.GetDocumentUseCase provideHistoryFactory() {
    return UseCaseThreeFactory.provideUseCaseThree(dataModule, provideFactoryRegistry());
  }

   /**
    * GetNotificationCountUseCase; only MainViewModel takes it.
    */
   private UseCases.GetNotificationCountUseCase provideMainFactory() {
    return UseCaseEightFactory.provideUseCaseEight(dataModule, provideFactoryRegistry());
  }

  /**
   * GetNotificationsUseCase; only NotificationsViewModel takes it.
   */
  private UseCases.GetNotificationsUseCase provideNotificationsFactory() {
    return UseCaseFourFactory.provideUseCaseFour(dataModule, provideFactoryRegistry());
  }

  /**
   * GetOrderUseCase; only HistoryViewModel takes it.
   */
  private UseCases.GetOrderUseCase provideSettingsFactory() {
    return UseCaseFiveFactory.provideUseCaseFive(dataModule, provideFactoryRegistry());
  }

   /**
    * GetServiceUseCase; it goes to the history, main and service view models, each receiving its
    * own instance.
    */
   private UseCases.GetServiceUseCase provideProfileFactory() {
    return UseCaseSixFactory.provideUseCaseSix(dataModule, provideFactoryRegistry());
  }

  /**
   * One Gson is shared by the service, every LocalPrefStoreImpl and every PrefStoreImpl.
   */
  private Gson provideGson() {
      // Built from appModule alone, so it depends on nothing else in the graph and is the
      // innermost lock in any chain of first builds.
      Object local = gson;
      if (local instanceof UninitializedMarker) {
        synchronized (local) {
          local = gson;
          if (local instanceof UninitializedMarker) {
            local = GsonFactory.provideGson(appModule);
            gson = SingletonHolder.resolve(gson, local);
          }
        }
      }
      return (Gson) local;
  }

  /**
   * Shared logging interceptor, built once from appModule; its only caller is the first
   * OkHttpClient build.
   */
  private HttpLoggingInterceptor provideCacheStore() {
      Object local = cacheStore;
      if (local instanceof UninitializedMarker) {
        synchronized (local) {
          local = cacheStore;
          if (local instanceof UninitializedMarker) {
            local = LoggingInterceptorFactory.provideLoggingInterceptor(appModule);
            cacheStore = SingletonHolder.resolve(cacheStore, local);
          }
        }
      }
      return (HttpLoggingInterceptor) local;
  }

  /**
   * Default dispatcher taken from the shared AppCoroutineDispatchers; it goes to the history,
   * home, main and service view models.
   */
  private CoroutineDispatcher provideRetrofit() {
    return DefaultDispatcherFactory.provideDefaultDispatcher(provideDispatchers());
  }

  /**
   * Sets MainApplication.prefStore to a new PrefStoreImpl. MainActivity later gets a different
   * PrefStoreImpl instance built over the same Gson and Context.
   */
  private MainApplication injectApplication(MainApplication instance) {
      ApplicationFieldInjector.injectApplicationFactory(instance, provideLocalStore());
    return instance;
  }

  /**
   * New AcceptLanguageInterceptor over the application Context on each call; it is called only
   * from inside the OkHttpClient's first build.
   */
  private AcceptLanguageInterceptor provideNetworkMonitor() {
    return new AcceptLanguageInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

   /**
    * New LocalPrefStoreImpl over the shared Gson and the application Context; only
    * provideAuthInterceptor calls it.
    */
   private LocalPrefStoreImpl provideTokenInterceptor() {
    return new LocalPrefStoreImpl(provideGson(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

   /**
    * Main dispatcher from the shared set; only NotificationsViewModel takes it.
    */
   private CoroutineDispatcher provideMainDispatcher() {
    return MainDispatcherFactory.provideMainDispatcher(provideDispatchers());
  }

   /**
    * PostFormUseCase; it goes to ServiceViewModel and ServiceFormFragment.
    */
   private UseCases.PostFormUseCase provideProductFactory() {
    return UseCaseSevenFactory.provideUseCaseSeven(dataModule, provideFactoryRegistry());
  }

   /**
    * Shared OkHttpClient. Its first build creates a new LogoutResponseInterceptor and an
    * AcceptLanguageInterceptor and fetches the shared logging interceptor, passing them to the
    * factory in that order.
    */
   private OkHttpClient provideApiService() {
      Object local = apiService;
      if (local instanceof UninitializedMarker) {
        synchronized (local) {
          local = apiService;
          if (local instanceof UninitializedMarker) {
            local = OkHttpClientFactory.provideOkHttpClient(appModule, new LogoutResponseInterceptor(), provideNetworkMonitor(), provideCacheStore());
            apiService = SingletonHolder.resolve(apiService, local);
          }
        }
      }
      return (OkHttpClient) local;
  }

   /**
    * Unscoped: each caller gets its own PrefStoreImpl. These callers are the application,
    * MainActivity, the config flow, each data source, each AppSettingsUseCases and
    * ServiceViewModel. All the instances share one Gson and the application Context.
    */
   private PrefStoreImpl provideLocalStore() {
    return new PrefStoreImpl(provideGson(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

   /**
    * UploadFileUseCase; it goes to ServiceViewModel and ServiceFormFragment.
    */
   private UseCases.UploadFileUseCase provideUserFactory() {
    return UseCaseNineFactory.provideUseCaseNine(dataModule, provideFactoryRegistry());
  }

   /**
    * New UseCases over a new FormRemoteDataSource on each call. So, for example, the three use
    * cases given to one HistoryViewModel sit on three separate UseCases and three data sources.
    */
   private UseCases provideFactoryRegistry() {
    return UseCasesFactory.provideUseCases(dataModule, provideDataSource());
  }

   /**
    * Builds the AppConfigLocallyUseCase from a new AppSettingsUseCases; it goes to
    * ServiceViewModel and ServiceFormFragment.
    */
   private AppSettingsUseCases.AppConfigLocallyUseCase provideAssistedFactory() {
    return AppConfigLocallyUseCaseFactory.provideAppConfigLocallyUseCase(factoryModule, provideViewModelRegistry());
  }

  /**
   * Shared dispatcher set, the only one of the six shared objects whose factory takes no
   * arguments.
   */
  private AppCoroutineDispatchers provideDispatchers() {
      Object local = dispatchers;
      if (local instanceof UninitializedMarker) {
        synchronized (local) {
          local = dispatchers;
          if (local instanceof UninitializedMarker) {
            local = AppDispatchersFactory.provideAppDispatchers();
            dispatchers = SingletonHolder.resolve(dispatchers, local);
          }
        }
      }
      return (AppCoroutineDispatchers) local;
  }

   /**
    * New AppSettingsUseCases over a new PrefStoreImpl; only provideAssistedFactory calls it.
    */
   private AppSettingsUseCases provideViewModelRegistry() {
    return AppSettingsUseCasesFactory.provideAppSettingsUseCases(factoryModule, provideLocalStore());
  }

   /**
    * IO dispatcher from the shared set; it goes to HistoryViewModel and MainViewModel.
    */
   private CoroutineDispatcher provideAnalyticsClient() {
    return IoDispatcherFactory.provideIoDispatcher(provideDispatchers());
  }

  /**
   * Application entry point for injection; InjectableApplication.onCreate calls it before
   * super.onCreate.
   */
  @Override
  public void inject(MainApplication arg0) {
    injectApplication(arg0);
  }

  /**
   * Holds modules until build(). Only the context module can be set from outside, and the other
   * four are always created here.
   */
  public static final class Builder {
    private NetworkModule appModule;

    private UseCasesModule dataModule;

    private SettingsModule factoryModule;

    private RepositoryModule storageModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder setApplicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // Rejects null at set time, so build() fails on this module only when the setter was never
      // called.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fills in the four modules that need no arguments, then fails if the context module is
     * missing, before any object is built.
     */
    public ApplicationComponentBase build() {
      if (appModule == null) {
        this.appModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new UseCasesModule();
      }
      if (factoryModule == null) {
        this.factoryModule = new SettingsModule();
      }
      if (storageModule == null) {
        this.storageModule = new RepositoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplicationComponent( appModule,  dataModule,  factoryModule,  storageModule,  applicationContextModule);
    }
  }

  /**
   * A new one is made for each retainedComponentBuilder call, and each build() returns a new
   * retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final DaggerApplicationComponent applicationComponent;

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(applicationComponent);
    }

    private ActivityRetainedComponentBuilder(DaggerApplicationComponent applicationComponent
        ) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One per activity-retained scope; its only state is the retained lifecycle, built on first use.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Holds the marker until the retained lifecycle is first requested, and the lifecycle object
     * after that.
     */
    private volatile Object componentCache;

    private final ActivityRetainedComponentImpl self = this;

    private ActivityRetainedComponentImpl(DaggerApplicationComponent applicationComponent
        ) {
      this.componentCache = new UninitializedMarker();

      this.applicationComponent = applicationComponent;

    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the cache is typed Object.
      return (ActivityRetainedLifecycle) provideActivityRetainedManager();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder(
        ) {
      // Each activity component gets both parents so it can reach the application's providers and
      // this retained scope.
      return new ActivityComponentBuilder(applicationComponent, self);
    }

    /**
     * Same double-checked pattern as the application's shared objects, locking on this component's
     * own marker; the lifecycle factory takes no arguments.
     */
    private Object provideActivityRetainedManager() {
        Object local = componentCache;
        if (local instanceof UninitializedMarker) {
          synchronized (local) {
            local = componentCache;
            if (local instanceof UninitializedMarker) {
              local = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
              componentCache = SingletonHolder.resolve(componentCache, local);
            }
          }
        }
        return local;
    }

    /**
     * Collects the Activity and builds a new ActivityComponentImpl on each build() call.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      private final DaggerApplicationComponent applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // Null is rejected here, so build() fails only when activity() was never called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
      }

      private ActivityComponentBuilder(DaggerApplicationComponent applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }
    }

    /**
     * Component for one activity. No binding reads the Activity, so the constructor does not store
     * it.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
      private final DaggerApplicationComponent applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl self = this;

      private ActivityComponentImpl(DaggerApplicationComponent applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, 
          Activity activityParam) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;

      }

      @Override
      public Set<String> getViewModelKeys() {
        // Returns a new five-key set on each call. Hilt's view model factory uses these keys to
        // choose which view models come from this graph. The main view model's key is the same
        // string as its key in getHiltViewModelMap.
        return SetBuilder.<String>newSetBuilder(5).add(HistoryViewModelKey.key()).add(HomeViewModelKey.getHomeViewModelKey()).add(MainViewModelKeyProvider.mainViewModelKey()).add(NotificationsViewModelName.getViewModelName()).add(ServiceViewModelName.getViewModelName()).build();
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // New builder on each call. The view model component gets the application and retained
        // parents, but not this activity component.
        return new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent);
      }

      @Override
      public void injectActivity(MainActivity arg0) {
        injectMainActivity(arg0);
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder(
          ) {
        // Passes self so that fragment components can hand view model factory requests back to
        // this activity component.
        return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, self);
      }

      /**
       * Uses the key set above and a new view-model builder.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent));
      }

      /**
       * Gives MainActivity its own new PrefStoreImpl, a separate instance from the application's
       * prefStore.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        MainActivityInjector.injectActivityFactory(instance, applicationComponent.provideLocalStore());
        return instance;
      }

      /**
       * Hilt calls savedStateHandle and viewModelLifecycle before build(), and only the handle is
       * required.
       */
      private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final DaggerApplicationComponent applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private SavedStateHandle savedStateHandleModule;

        @Override
        public ViewModelComponentBuilder savedStateHandle(
            SavedStateHandle handle) {
          // A null handle is rejected here, before build().
          this.savedStateHandleModule = Preconditions.checkNotNull(handle);
          return this;
        }

        /** Hilt hands the view model's lifecycle in too; no binding of this graph uses it. */
        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
          return this;
        }

        @Override
        public ViewModelComponent build() {
          // Fails when savedStateHandle was never called, even though the component built below
          // does not keep the handle.
          Preconditions.checkBuilderRequirement(savedStateHandleModule, SavedStateHandle.class);
          return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, savedStateHandleModule);
        }

        private ViewModelComponentBuilder(DaggerApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
          this.applicationComponent = applicationComponent;
          this.activityRetainedComponent = activityRetainedComponent;
        }
      }

      /**
       * Hilt's factory uses this component to build view models. It caches only the five providers
       * and never a view model, so each get() builds a new view model with new unscoped
       * dependencies.
       */
      private static final class ViewModelComponentImpl extends ViewModelComponent {
        private final DaggerApplicationComponent applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelComponentImpl self = this;

        /**
         * These provider fields start null and are filled the first time each one is looked up;
         * each holds a SwitchingProvider fixed to one id.
         */
        private volatile Provider<HistoryViewModel> historyProvider;

        private volatile Provider<HomeViewModel> homeProvider;

        private volatile Provider<MainViewModel> mainProvider;

        private volatile Provider<NotificationsViewModel> notificationsProvider;

        private volatile Provider<ServiceViewModel> serviceProvider;

        private ViewModelComponentImpl(DaggerApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleModuleParam) {
          this.applicationComponent = applicationComponent;
          this.activityRetainedComponent = activityRetainedComponent;

        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
          // Builds a new map on each call, keyed by fully qualified class name. The raw Provider
          // casts widen each typed provider to Provider<ViewModel>. The keys must stay in step
          // with getViewModelKeys, and each provider's id must stay in step with the switch in
          // SwitchingProvider.get.
          return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5).put("com.alsavel.ncedc.ui.details.HistoryViewModel", (Provider)historyViewModelProvider()).put("com.alsavel.ncedc.ui.home.HomeViewModel", (Provider)homeViewModelProvider()).put("com.alsavel.ncedc.MainViewModel", (Provider)mainViewModelProvider()).put("com.alsavel.ncedc.ui.notifications.NotificationsViewModel", (Provider)notificationsViewModelProvider()).put("com.alsavel.ncedc.ui.form.ServiceViewModel", (Provider)serviceViewModelProvider()).build();
        }

        /**
         * Creates the id 0 provider on first call and returns the stored one after that.
         */
        private Provider<HistoryViewModel> historyViewModelProvider() {
          Provider<HistoryViewModel> historyViewModelProvider = this.historyProvider;
          if (historyViewModelProvider == null) {
            historyViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, self, 0);
            this.historyProvider = historyViewModelProvider;
          }
          return historyViewModelProvider;
        }

        /**
         * Takes eight arguments: the shared config flow, the order, document and service use cases
         * (each over its own UseCases), a new LocalRepository, the default and IO dispatchers, and
         * the shared Gson.
         */
        private HistoryViewModel createHistoryViewModel() {
          return new HistoryViewModel(applicationComponent.provideConfigFlow(), applicationComponent.provideSettingsFactory(), applicationComponent.provideHistoryFactory(), applicationComponent.provideProfileFactory(), applicationComponent.provideAuthInterceptor(), applicationComponent.provideRetrofit(), applicationComponent.provideAnalyticsClient(), applicationComponent.provideGson());
        }

        /**
         * Provider for id 1, created once and stored like the others.
         */
        private Provider<HomeViewModel> homeViewModelProvider() {
          Provider<HomeViewModel> homeViewModelProvider = this.homeProvider;
          if (homeViewModelProvider == null) {
            homeViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, self, 1);
            this.homeProvider = homeViewModelProvider;
          }
          return homeViewModelProvider;
        }

        /**
         * Needs only the default dispatcher.
         */
        private HomeViewModel createHomeViewModel() {
          return new HomeViewModel(applicationComponent.provideRetrofit());
        }

        /**
         * Provider for id 2.
         */
        private Provider<MainViewModel> mainViewModelProvider() {
          Provider<MainViewModel> mainViewModelProvider = this.mainProvider;
          if (mainViewModelProvider == null) {
            mainViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, self, 2);
            this.mainProvider = mainViewModelProvider;
          }
          return mainViewModelProvider;
        }

        /**
         * Gets the service, app-config and notification-count use cases (each over a separate
         * UseCases), the shared Gson, a new LocalRepository, and the default and IO dispatchers.
         */
        private MainViewModel createMainViewModel() {
          return new MainViewModel(applicationComponent.provideProfileFactory(), applicationComponent.provideCaseFactory(), applicationComponent.provideMainFactory(), applicationComponent.provideGson(), applicationComponent.provideAuthInterceptor(), applicationComponent.provideRetrofit(), applicationComponent.provideAnalyticsClient());
        }

        /**
         * Provider for id 3.
         */
        private Provider<NotificationsViewModel> notificationsViewModelProvider() {
          Provider<NotificationsViewModel> notificationsViewModelProvider = this.notificationsProvider;
          if (notificationsViewModelProvider == null) {
            notificationsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, self, 3);
            this.notificationsProvider = notificationsViewModelProvider;
          }
          return notificationsViewModelProvider;
        }

        private NotificationsViewModel createNotificationsViewModel() {
          // This is the only view model given the main dispatcher.
          return new NotificationsViewModel(applicationComponent.provideNotificationsFactory(), applicationComponent.provideMainDispatcher());
        }

        /**
         * Provider for id 4.
         */
        private Provider<ServiceViewModel> serviceViewModelProvider() {
          Provider<ServiceViewModel> serviceViewModelProvider = this.serviceProvider;
          if (serviceViewModelProvider == null) {
            serviceViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, self, 4);
            this.serviceProvider = serviceViewModelProvider;
          }
          return serviceViewModelProvider;
        }

        private ServiceViewModel createServiceViewModel() {
          // Has the largest set of dependencies: five use cases, the shared config flow, a
          // ServiceConfig, a new LocalRepository, a new PrefStoreImpl and the default dispatcher.
          return new ServiceViewModel(applicationComponent.provideProfileFactory(), createServiceConfig(), applicationComponent.provideAuthInterceptor(), applicationComponent.provideLocalStore(), applicationComponent.provideUserFactory(), applicationComponent.provideRequestFactory(), applicationComponent.provideAssistedFactory(), applicationComponent.provideProductFactory(), applicationComponent.provideConfigFlow(), applicationComponent.provideRetrofit());
        }

        /**
         * Each ServiceViewModel gets a ServiceConfig whose data source is separate from those
         * under its use cases.
         */
        private ServiceConfig createServiceConfig() {
          return new ServiceConfig(applicationComponent.provideDataSource());
        }

        /**
         * One Provider class serves all five view models, with the int id choosing the create
         * method.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
          private final DaggerApplicationComponent applicationComponent;

          private final ActivityRetainedComponentImpl activityRetainedComponent;

          private final ViewModelComponentImpl viewModelComponent;

          private final int id;

          SwitchingProvider(DaggerApplicationComponent applicationComponent,
              ActivityRetainedComponentImpl activityRetainedComponent,
              ViewModelComponentImpl viewModelComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
          }

      @SuppressWarnings("unchecked")
          @Override
          public T get() {
        // Java matches case labels wherever default sits, so default only catches ids outside 0 to
        // 4 and throws AssertionError. For example, the provider made by homeViewModelProvider
        // holds 1, so get() calls createHomeViewModel.
        switch (id) {
          default:  throw new AssertionError(id);
              case 0: // com.alsavel.ncedc.ui.details.HistoryViewModel 
              return (T) viewModelComponent.createHistoryViewModel();
              case 1: // com.alsavel.ncedc.ui.home.HomeViewModel 
              return (T) viewModelComponent.createHomeViewModel();
              case 2: // com.alsavel.ncedc.MainViewModel 
              return (T) viewModelComponent.createMainViewModel();
              case 3: // com.alsavel.ncedc.ui.notifications.NotificationsViewModel 
              return (T) viewModelComponent.createNotificationsViewModel();
              case 4: // com.alsavel.ncedc.ui.form.ServiceViewModel 
              return (T) viewModelComponent.createServiceViewModel();
            }
      }
    }
  }

      /**
       * Collects the Fragment; each build() returns a new fragment component.
       */
      private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final DaggerApplicationComponent applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // The Fragment must be set, but the component built here does not store it.
          return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
        }

        private FragmentComponentBuilder(DaggerApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
          this.applicationComponent = applicationComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;
        }
      }

      /**
       * Component for one fragment. It keeps all three parents, and only the activity component is
       * used, for the view model factory.
       */
      private static final class FragmentComponentImpl extends FragmentComponent {
        private final DaggerApplicationComponent applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private FragmentComponentImpl(DaggerApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent, 
            Fragment fragmentParam) {
          this.applicationComponent = applicationComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.activityComponent = activityComponent;

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Hands off to the activity component, so a fragment's view models get the same keys and
          // parents as its activity's view models.
          return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * SplashFragment, DetailsViewPager and HomeFragment receive nothing from this graph, so
         * their inject methods have empty bodies.
         */
        @Override
        public void injectSplashFragment(SplashFragment arg0) {
        }

        @Override
        public void inject(ServiceFormFragment arg0) {
          injectServiceFormFragment(arg0);
        }

        @Override
        public void inject(DetailsViewPager arg0) {
        }

        @Override
        public void inject(HomeFragment arg0) {
        }

        /**
         * Sets five fields: four use cases, each over its own new UseCases and data source, and
         * the shared config flow, which is the same instance ServiceViewModel receives.
         */
        private ServiceFormFragment injectServiceFormFragment(ServiceFormFragment instance) {
          ServiceFormFragmentInjector.injectUserFactory(instance, applicationComponent.provideUserFactory());
          ServiceFormFragmentInjector.injectRequestFactory(instance, applicationComponent.provideRequestFactory());
          ServiceFormFragmentInjector.injectAssistedFactory(instance, applicationComponent.provideAssistedFactory());
          ServiceFormFragmentInjector.injectProductFactory(instance, applicationComponent.provideProductFactory());
          ServiceFormFragmentInjector.injectConfigFlow(instance, applicationComponent.provideConfigFlow());
          return instance;
        }
      }
    }
  }
}
