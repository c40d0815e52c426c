/*
 * Builds the app's object graph by hand and hands it to the application. A Builder collects the
 * Application and two modules, the private constructor fills every provider field once in
 * initialize, and inject(MyApplication) then gives the application five dispatching injectors.
 * Only the activity dispatcher has entries: it maps ten activity classes to providers that each
 * return a fresh builder, and each builder yields a small inner subcomponent that fills that
 * activity's fields. Each of the thirteen activity and fragment subcomponents builds the same
 * three-entry support fragment map. Network services and data objects are wrapped in DoubleCheck,
 * so every receiver of one gets the same instance for the life of this component.
 */
package com.drarator.oschina.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.drarator.data.executor.ApiConfig;
import com.drarator.data.source.remote.api.AMapPlaceService;
import com.drarator.data.source.remote.api.CityBusService;
import com.drarator.data.source.remote.api.ShanghaiCityService;
import com.drarator.data.source.remote.api.GithubService;
import com.drarator.data.repository.DataRepository;
import com.drarator.data.repository.DataRepositoryFactory;
import com.drarator.data.repository.datasource.local.DataSource;
import com.drarator.data.repository.datasource.local.DataSourceImpl;
import com.drarator.data.repository.datasource.store.DataSourceImplFactory;
import com.drarator.oschina.app.MyApplication;
import com.drarator.oschina.di.module.activity.aboutapp.AboutAppActivitySubcomponent;
import com.drarator.oschina.di.module.activity.blink.BlinkActivitySubcomponent;
import com.drarator.oschina.di.module.activity.buslinedetail.BusLineDetailActivitySubcomponent;
import com.drarator.oschina.di.module.activity.guide.GuideActivitySubcomponent;
import com.drarator.oschina.di.module.activity.launch.LaunchActivitySubcomponent;
import com.drarator.oschina.di.module.activity.main.MainActivitySubcomponent;
import com.drarator.oschina.di.module.activity.search.SearchActivitySubcomponent;
import com.drarator.oschina.di.module.activity.searchline.SearchLineActivitySubcomponent;
import com.drarator.oschina.di.module.activity.widget.WidgetActivitySubcomponent;
import com.drarator.oschina.di.module.activity.xmlpullparser.XmlPullParserActivitySubcomponent;
import com.drarator.oschina.di.module.DataModule;
import com.drarator.oschina.di.module.DataSourceFactory;
import com.drarator.oschina.di.module.RepositoryFactory;
import com.drarator.oschina.di.module.SourceFactory;
import com.drarator.oschina.di.module.fragment.collection.CollectionFragmentSubcomponent;
import com.drarator.oschina.di.module.fragment.more.MoreFragmentSubcomponent;
import com.drarator.oschina.di.module.fragment.nearby.NearbyFragmentSubcomponent;
import com.drarator.oschina.di.network.AmapRetrofitFactory;
import com.drarator.oschina.di.network.AmapServiceFactory;
import com.drarator.oschina.di.network.CityBusRetrofitFactory;
import com.drarator.oschina.di.network.CityBusServiceFactory;
import com.drarator.oschina.di.network.GithubRetrofitFactory;
import com.drarator.oschina.di.network.GithubServiceFactory;
import com.drarator.oschina.di.network.NetworkModule;
import com.drarator.oschina.di.network.ShanghaiCityRetrofitFactory;
import com.drarator.oschina.di.network.ShanghaiCityServiceFactory;
import com.drarator.oschina.presentation.view.activity.AboutAppActivity;
import com.drarator.oschina.presentation.view.activity.BlinkActivity;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivityInjector;
import com.drarator.oschina.presentation.view.activity.GuideActivity;
import com.drarator.oschina.presentation.view.activity.LaunchActivity;
import com.drarator.oschina.presentation.view.activity.MainActivity;
import com.drarator.oschina.presentation.view.activity.MainActivityInjector;
import com.drarator.oschina.presentation.view.activity.SearchActivity;
import com.drarator.oschina.presentation.view.activity.SearchlineActivity;
import com.drarator.oschina.presentation.view.activity.SearchlineActivityInjector;
import com.drarator.oschina.presentation.view.activity.WidgetActivity;
import com.drarator.oschina.presentation.view.activity.XmlPullParserActivity;
import com.drarator.oschina.presentation.view.fragment.CollectionFragment;
import com.drarator.oschina.presentation.view.fragment.MoreFragment;
import com.drarator.oschina.presentation.view.fragment.NearbyFragment;
import com.drarator.oschina.presentation.view.fragment.NearbyFragmentInjector;
import com.drarator.oschina.presentation.view.list.searchline.controller.SearchlineController;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent; the only way to get an instance is builder() followed by build(),
 * because the constructor is private and runs initialize before any inject call can happen.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each get returns a new BlinkActivity subcomponent builder rather than a cached one, so two
   * activities being injected never share a builder and cannot overwrite each other's seeded
   * instance.
   */
  private Provider<BlinkActivitySubcomponent.Builder> blinkActivityProvider;

  /**
   * Same per-get fresh builder pattern, stored under GuideActivity.class in activityInjectorMap.
   */
  private Provider<GuideActivitySubcomponent.Builder> guideActivityProvider;

  /**
   * Fresh LaunchActivity subcomponent builder per get; looked up when a LaunchActivity is
   * injected.
   */
  private Provider<LaunchActivitySubcomponent.Builder> launchActivityProvider;

  /**
   * Fresh MainActivity subcomponent builder per get; its subcomponent is the only one that
   * receives the GithubService.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivityProvider;

  /**
   * Fresh BusLineDetailActivity subcomponent builder per get; that subcomponent receives two
   * services, the CityBusService and the ShanghaiCityService.
   */
  private Provider<BusLineDetailActivitySubcomponent.Builder>
      busLineDetailActivityProvider;

  /**
   * Fresh AboutAppActivity subcomponent builder per get; that activity gets only the two fragment
   * injectors.
   */
  private Provider<AboutAppActivitySubcomponent.Builder> aboutAppActivityProvider;

  /**
   * Fresh WidgetActivity subcomponent builder per get; that activity gets only the two fragment
   * injectors.
   */
  private Provider<WidgetActivitySubcomponent.Builder> widgetActivityProvider;

  /**
   * Fresh XmlPullParserActivity subcomponent builder per get; that activity gets only the two
   * fragment injectors.
   */
  private Provider<XmlPullParserActivitySubcomponent.Builder>
      xmlPullParserActivityProvider;

  /**
   * Fresh SearchActivity subcomponent builder per get; the map key is SearchActivity.class, not
   * SearchlineActivity.class.
   */
  private Provider<SearchActivitySubcomponent.Builder> searchActivityProvider;

  /**
   * Holds the builder for SearchlineActivity (lower-case l); the subcomponent type it returns is
   * SearchLineActivitySubcomponent with a capital L, so the two spellings must stay paired as
   * written.
   */
  private Provider<SearchLineActivitySubcomponent.Builder> searchlineActivityProvider;

  /**
   * Holds the DataSourceImpl and feeds dataSourceProvider
   * below.
   */
  private Provider<DataSourceImpl> dataSourceImplProvider;

  /**
   * Single DataSource built by SourceFactory from the DataModule and the DataSourceImpl provider;
   * DataRepositoryFactory takes it as the first of its two sources.
   */
  private Provider<DataSource> dataSourceProvider;

  /**
   * Single ApiConfig from RepositoryFactory; its only consumer in this class is dataCacheProvider.
   */
  private Provider<ApiConfig> apiConfigProvider;

  /**
   * A second DataSource, separate from dataSourceProvider despite the same type: DataSourceFactory
   * builds it from the DataModule and the ApiConfig, and it is passed as the second argument to
   * DataRepositoryFactory.
   */
  private Provider<DataSource> dataCacheProvider;

  /**
   * Single DataRepository assembled from both DataSource providers; DoubleCheck makes the first
   * get build it and every later get return that same object.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Returns a fresh NearbyFragment subcomponent builder per get; all thirteen fragmentInjectorMap
   * methods in the inner subcomponents read this one field.
   */
  private Provider<NearbyFragmentSubcomponent.Builder> nearbyFragmentProvider;

  /**
   * Fresh CollectionFragment subcomponent builder per get, shared by the same thirteen fragment
   * maps.
   */
  private Provider<CollectionFragmentSubcomponent.Builder> collectionFragmentProvider;

  /**
   * Fresh MoreFragment subcomponent builder per get, shared by the same thirteen fragment maps.
   */
  private Provider<MoreFragmentSubcomponent.Builder> moreFragmentProvider;

  /**
   * Retrofit client for the Github service; the four numbered Retrofit fields are separate
   * instances, and each is consumed only by the service factory created right after it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * GithubService built on retrofitProvider; MainActivity is its only receiver in this component.
   */
  private Provider<GithubService> mainDataServiceProvider;

  /**
   * Retrofit client whose only consumer is busLineDataServiceProvider.
   */
  private Provider<Retrofit> retrofitProvider2;

  /**
   * CityBusService built on retrofitProvider2; BusLineDetailActivity receives it through
   * injectRepository.
   */
  private Provider<CityBusService> busLineDataServiceProvider;

  /**
   * Retrofit client whose only consumer is searchlineDataServiceProvider.
   */
  private Provider<Retrofit> retrofitProvider3;

  /**
   * ShanghaiCityService built on retrofitProvider3; its only receiver here is
   * BusLineDetailActivity, through injectService, not SearchlineActivity.
   */
  private Provider<ShanghaiCityService> searchlineDataServiceProvider;

  /**
   * Retrofit client whose only consumer is nearbyDataServiceProvider.
   */
  private Provider<Retrofit> retrofitProvider4;

  /**
   * AMapPlaceService with two receivers: SearchlineActivity through injectRepository and
   * NearbyFragment through setAMapApiService. DoubleCheck makes both receive the very same object.
   */
  private Provider<AMapPlaceService> nearbyDataServiceProvider;

  /**
   * Reached only from Builder.build, which has already filled in both modules and checked the
   * Application before initialize reads builder.dataModule and builder.networkModule.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; application(...) must be called on it before build, or build
   * throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields passed to
   * it, not the field itself. A provider must therefore be assigned before any line that passes it
   * on. For example, dataSourceImplProvider must exist before SourceFactory.create, and
   * apiConfigProvider before DataSourceFactory.create. Moving a dependent line above its input
   * would hand the factory a null provider. The anonymous builder providers take no arguments and
   * can sit anywhere in this method.
   */
  private void initialize(final Builder builder) {
    // The builder providers are plain anonymous classes, not DoubleCheck-wrapped, so they hold no
    // instance. The raw new Provider() compiles because each typed get overrides the raw
    // Object-returning get with a narrower return type.
    this.blinkActivityProvider =
        new Provider() {
          @Override
          public BlinkActivitySubcomponent.Builder get() {
            return new BlinkActivitySubcomponentBuilderImpl();
          }
        };
    // Same uncached pattern; this Provider and the nine that follow it capture nothing but the
    // enclosing instance, which the inner builder classes need.
    this.guideActivityProvider =
        new Provider() {
          @Override
          public GuideActivitySubcomponent.Builder get() {
            return new GuideActivitySubcomponentBuilderImpl();
          }
        };
    this.launchActivityProvider =
        new Provider() {
          @Override
          public LaunchActivitySubcomponent.Builder get() {
            return new LaunchActivitySubcomponentBuilderImpl();
          }
        };
    this.mainActivityProvider =
        new Provider() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilderImpl();
          }
        };
    this.busLineDetailActivityProvider =
        new Provider() {
          @Override
          public BusLineDetailActivitySubcomponent.Builder get() {
            return new BusLineDetailActivitySubcomponentBuilderImpl();
          }
        };
    this.aboutAppActivityProvider =
        new Provider() {
          @Override
          public AboutAppActivitySubcomponent.Builder get() {
            return new AboutAppActivitySubcomponentBuilderImpl();
          }
        };
    this.widgetActivityProvider =
        new Provider() {
          @Override
          public WidgetActivitySubcomponent.Builder get() {
            return new WidgetActivitySubcomponentBuilderImpl();
          }
        };
    this.xmlPullParserActivityProvider =
        new Provider() {
          @Override
          public XmlPullParserActivitySubcomponent.Builder get() {
            return new XmlPullParserActivitySubcomponentBuilderImpl();
          }
        };
    this.searchActivityProvider =
        new Provider() {
          @Override
          public SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilderImpl();
          }
        };
    this.searchlineActivityProvider =
        new Provider() {
          @Override
          public SearchLineActivitySubcomponent.Builder get() {
            return new SearchlineActivitySubcomponentBuilderImpl();
          }
        };
    // DoubleCheck wraps every data and network factory, so the first get creates the object and
    // later gets, from any thread, return that same object for as long as this component lives.
    // Neither create nor DoubleCheck.provider calls get, so nothing is built here yet.
    this.dataSourceImplProvider = DoubleCheck.provider(DataSourceImplFactory.create());
    // builder.dataModule cannot be null here because build() creates a default DataModule before
    // calling the constructor.
    this.dataSourceProvider =
        DoubleCheck.provider(SourceFactory.create(builder.dataModule, dataSourceImplProvider));
    this.apiConfigProvider = DoubleCheck.provider(RepositoryFactory.create(builder.dataModule));
    // Takes the DoubleCheck-wrapped apiConfigProvider, so the cache source and any other reader
    // would share one ApiConfig.
    this.dataCacheProvider =
        DoubleCheck.provider(DataSourceFactory.create(builder.dataModule, apiConfigProvider));
    // Placed after both DataSource providers because its factory takes both as arguments; the two
    // sources are still unresolved at this point and are first created when the repository itself
    // is first requested.
    this.dataRepositoryProvider =
        DoubleCheck.provider(
            DataRepositoryFactory.create(dataSourceProvider, dataCacheProvider));
    // The three fragment builder providers follow the activity ones in the same uncached form;
    // they must exist before any fragment map is built, which only happens during injection after
    // initialize has returned.
    this.nearbyFragmentProvider =
        new Provider() {
          @Override
          public NearbyFragmentSubcomponent.Builder get() {
            return new NearbyFragmentSubcomponentBuilderImpl();
          }
        };
    this.collectionFragmentProvider =
        new Provider() {
          @Override
          public CollectionFragmentSubcomponent.Builder get() {
            return new CollectionFragmentSubcomponentBuilderImpl();
          }
        };
    this.moreFragmentProvider =
        new Provider() {
          @Override
          public MoreFragmentSubcomponent.Builder get() {
            return new MoreFragmentSubcomponentBuilderImpl();
          }
        };
    // Each Retrofit provider is assigned just before the service provider that takes it, giving
    // four independent client and service pairs; all of them read the same default NetworkModule
    // created in Builder.build.
    this.retrofitProvider =
        DoubleCheck.provider(GithubRetrofitFactory.create(builder.networkModule));
    this.mainDataServiceProvider =
        DoubleCheck.provider(GithubServiceFactory.create(builder.networkModule, retrofitProvider));
    // Second pair: CityBusRetrofitFactory feeds CityBusServiceFactory only.
    this.retrofitProvider2 =
        DoubleCheck.provider(CityBusRetrofitFactory.create(builder.networkModule));
    this.busLineDataServiceProvider =
        DoubleCheck.provider(
            CityBusServiceFactory.create(builder.networkModule, retrofitProvider2));
    // Third pair: ShanghaiCityRetrofitFactory feeds ShanghaiCityServiceFactory only.
    this.retrofitProvider3 =
        DoubleCheck.provider(ShanghaiCityRetrofitFactory.create(builder.networkModule));
    this.searchlineDataServiceProvider =
        DoubleCheck.provider(
            ShanghaiCityServiceFactory.create(builder.networkModule, retrofitProvider3));
    // Fourth pair: AmapRetrofitFactory feeds AmapServiceFactory only.
    this.retrofitProvider4 =
        DoubleCheck.provider(AmapRetrofitFactory.create(builder.networkModule));
    this.nearbyDataServiceProvider =
        DoubleCheck.provider(AmapServiceFactory.create(builder.networkModule, retrofitProvider4));
  }

  /**
   * Sets the five dispatching injectors on the application through
   * DaggerApplication_MembersInjector, then calls injectSetInjected last, so the application is
   * marked as injected only after every dispatcher is in place. Returns the same instance it was
   * given.
   */
  private MyApplication injectApplication(MyApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Builds a new ten-entry map from activity class to that class's builder provider;
   * newMapBuilder(10) sizes it for exactly these ten puts. Java generics are invariant, so a
   * Provider of one specific builder type does not match the map's value type, and the raw
   * (Provider) casts let each one be stored. Trace: when a SearchlineActivity is injected, the
   * dispatcher looks up the instance's exact class, finds searchlineActivityProvider, and calls
   * get, which yields a new SearchlineActivitySubcomponentBuilderImpl.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
  activityInjectorMap() {
    return MapBuilder.<Class<? extends Activity>,
        Provider<AndroidInjector.Factory<? extends Activity>>
        >newMapBuilder(10)
        .put(BlinkActivity.class,
            (Provider) blinkActivityProvider)
        .put(GuideActivity.class,
            (Provider) guideActivityProvider)
        .put(LaunchActivity.class,
            (Provider) launchActivityProvider)
        .put(MainActivity.class,
            (Provider) mainActivityProvider)
        .put(BusLineDetailActivity.class,
            (Provider) busLineDetailActivityProvider)
        .put(AboutAppActivity.class,
            (Provider) aboutAppActivityProvider)
        .put(WidgetActivity.class,
            (Provider) widgetActivityProvider)
        .put(XmlPullParserActivity.class,
            (Provider) xmlPullParserActivityProvider)
        .put(SearchActivity.class,
            (Provider) searchActivityProvider)
        .put(SearchlineActivity.class,
            (Provider) searchlineActivityProvider)
        .build();
  }

  /**
   * Called once per injectApplication; every call wraps a freshly built map, so the application
   * holds the dispatcher created during its own injection.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * No receiver class is registered, so this dispatcher has no factory for any BroadcastReceiver;
   * the typed emptyMap only satisfies the generic signature.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Also used by every activity subcomponent, through AppComponentImpl.this, as the framework
   * fragment injector. Activities can therefore inject the three registered support fragments but
   * have no factory for any android.app.Fragment class.
   */
  private DispatchingAndroidInjector<android.app.Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends android.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
  }

  /**
   * Empty map: no Service class has a factory in this component.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty map: no ContentProvider class has a factory in this component.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * The entry point declared by AppComponent; delegates to injectApplication and drops its return
   * value.
   */
  @Override
  public void inject(MyApplication application) {
    injectApplication(application);
  }

  /**
   * Collects the inputs for AppComponentImpl. Only the Application can be set from outside; both
   * modules are filled with default instances in build.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Assigned only in build, which creates a default DataModule when this is still null.
     */
    private DataModule dataModule;

    /**
     * Assigned only in build, which creates a default NetworkModule that all four Retrofit and
     * service factories share.
     */
    private NetworkModule networkModule;

    /**
     * Required input: build throws IllegalStateException while this is null.
     */
    private Application application;

    /**
     * Setter required by AppComponent.Builder; forwards to setApplication and returns this same
     * Builder for chaining.
     */
    @Override
    public AppComponent.Builder application(Application application) {
      return setApplication(application);
    }

    /**
     * The module defaults are applied before the Application check, so a failed build still leaves
     * both modules on this Builder. Every call creates a new AppComponentImpl, and two builds from
     * one Builder give components with separate DoubleCheck singletons that still share the same
     * module objects.
     */
    @Override
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null Application fails
     * here instead of at build.
     */
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Inner, non-static class so the subcomponent it builds can reach the outer providers. The rule
   * is seedInstance first, then build: build delegates to buildSubcomponent, which throws
   * IllegalStateException if no BlinkActivity was seeded.
   */
  private final class BlinkActivitySubcomponentBuilderImpl
      extends BlinkActivitySubcomponent.Builder {
    /**
     * Set only by seedInstance, which rejects null; it is the flag buildSubcomponent checks.
     */
    private BlinkActivity blinkActivity;

    /**
     * The exception message is the canonical name of BlinkActivity followed by " must be set".
     */
    public BlinkActivitySubcomponent buildSubcomponent() {
      if (blinkActivity == null) {
        throw new IllegalStateException(BlinkActivity.class.getCanonicalName() + " must be set");
      }
      return new BlinkActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlinkActivity blinkActivity) {
      this.blinkActivity = Preconditions.checkNotNull(blinkActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Keeps no fields; every dependency is read from the enclosing AppComponentImpl, so all
   * subcomponents built from one component share its singletons.
   */
  private final class BlinkActivitySubcomponentImpl implements BlinkActivitySubcomponent {
    private BlinkActivitySubcomponentImpl(BlinkActivitySubcomponentBuilderImpl builder) {}

    /**
     * The two injector calls differ only by qualifier: the unqualified fragmentInjector() is this
     * inner class's support fragment dispatcher, while AppComponentImpl.this.fragmentInjector() is
     * the outer framework fragment dispatcher with the empty map. Their types differ, so the
     * qualifier is what picks the right one for each setter.
     */
    private BlinkActivity injectBlinkActivity(BlinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    /**
     * Builds a new dispatcher on each call; the activity keeps the one created during its own
     * injection.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The same three keys appear in every subcomponent of this class, each mapped to an outer
     * builder provider that returns a fresh builder per get. A support fragment of any other class
     * attached to this activity has no factory here.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(BlinkActivity activity) {
      injectBlinkActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule as the Blink builder, for GuideActivity.
   */
  private final class GuideActivitySubcomponentBuilderImpl
      extends GuideActivitySubcomponent.Builder {
    private GuideActivity guideActivity;

    /**
     * Throws with the GuideActivity canonical name if seedInstance was never called.
     */
    public GuideActivitySubcomponent buildSubcomponent() {
      if (guideActivity == null) {
        throw new IllegalStateException(GuideActivity.class.getCanonicalName() + " must be set");
      }
      return new GuideActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GuideActivity guideActivity) {
      this.guideActivity = Preconditions.checkNotNull(guideActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless like the Blink subcomponent; GuideActivity gets only the two fragment injectors.
   */
  private final class GuideActivitySubcomponentImpl implements GuideActivitySubcomponent {
    private GuideActivitySubcomponentImpl(GuideActivitySubcomponentBuilderImpl builder) {}

    /**
     * The unqualified call reaches this class's support fragment dispatcher, the qualified one the
     * outer empty framework dispatcher.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(GuideActivity activity) {
      injectGuideActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for LaunchActivity.
   */
  private final class LaunchActivitySubcomponentBuilderImpl
      extends LaunchActivitySubcomponent.Builder {
    private LaunchActivity launchActivity;

    public LaunchActivitySubcomponent buildSubcomponent() {
      if (launchActivity == null) {
        throw new IllegalStateException(LaunchActivity.class.getCanonicalName() + " must be set");
      }
      return new LaunchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LaunchActivity launchActivity) {
      this.launchActivity = Preconditions.checkNotNull(launchActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; LaunchActivity gets only the two fragment injectors.
   */
  private final class LaunchActivitySubcomponentImpl
      implements LaunchActivitySubcomponent {
    private LaunchActivitySubcomponentImpl(LaunchActivitySubcomponentBuilderImpl builder) {}

    /**
     * Same two-injector split by qualifier as in the other activity subcomponents.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for MainActivity.
   */
  private final class MainActivitySubcomponentBuilderImpl
      extends MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    public MainActivitySubcomponent buildSubcomponent() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
      this.mainActivity = Preconditions.checkNotNull(mainActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * The only activity subcomponent that reads mainDataServiceProvider.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {}

    /**
     * Runs after both fragment injectors are set, then adds the service.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      // Passes the component-wide GithubService; the first MainActivity injection triggers
      // creation of it and its Retrofit client, and later injections reuse both.
      MainActivityInjector.injectPresenter(instance,
          AppComponentImpl.this.mainDataServiceProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for BusLineDetailActivity; the message is split over two lines but
   * reads the same way.
   */
  private final class BusLineDetailActivitySubcomponentBuilderImpl
      extends BusLineDetailActivitySubcomponent.Builder {
    private BusLineDetailActivity busLineDetailActivity;

    public BusLineDetailActivitySubcomponent buildSubcomponent() {
      if (busLineDetailActivity == null) {
        throw new IllegalStateException(BusLineDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new BusLineDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BusLineDetailActivity busLineDetailActivity) {
      this.busLineDetailActivity = Preconditions.checkNotNull(busLineDetailActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Reads two outer service providers, more than any other activity subcomponent.
   */
  private final class BusLineDetailActivitySubcomponentImpl
      implements BusLineDetailActivitySubcomponent {
    private BusLineDetailActivitySubcomponentImpl(
        BusLineDetailActivitySubcomponentBuilderImpl builder) {}

    private BusLineDetailActivity injectBusLineDetailActivity(BusLineDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      // injectRepository receives the CityBusService and injectService the ShanghaiCityService;
      // both are component-wide singletons, so a second BusLineDetailActivity gets the same two
      // objects.
      BusLineDetailActivityInjector.injectRepository(instance,
          AppComponentImpl.this.busLineDataServiceProvider.get());
      BusLineDetailActivityInjector.injectService(instance,
          AppComponentImpl.this.searchlineDataServiceProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(BusLineDetailActivity activity) {
      injectBusLineDetailActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for AboutAppActivity.
   */
  private final class AboutAppActivitySubcomponentBuilderImpl
      extends AboutAppActivitySubcomponent.Builder {
    private AboutAppActivity aboutAppActivity;

    public AboutAppActivitySubcomponent buildSubcomponent() {
      if (aboutAppActivity == null) {
        throw new IllegalStateException(AboutAppActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutAppActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutAppActivity aboutAppActivity) {
      this.aboutAppActivity = Preconditions.checkNotNull(aboutAppActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; AboutAppActivity gets only the two fragment injectors.
   */
  private final class AboutAppActivitySubcomponentImpl
      implements AboutAppActivitySubcomponent {
    private AboutAppActivitySubcomponentImpl(AboutAppActivitySubcomponentBuilderImpl builder) {}

    private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(AboutAppActivity activity) {
      injectAboutAppActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for WidgetActivity.
   */
  private final class WidgetActivitySubcomponentBuilderImpl
      extends WidgetActivitySubcomponent.Builder {
    private WidgetActivity widgetActivity;

    public WidgetActivitySubcomponent buildSubcomponent() {
      if (widgetActivity == null) {
        throw new IllegalStateException(WidgetActivity.class.getCanonicalName() + " must be set");
      }
      return new WidgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WidgetActivity widgetActivity) {
      this.widgetActivity = Preconditions.checkNotNull(widgetActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; WidgetActivity gets only the two fragment injectors.
   */
  private final class WidgetActivitySubcomponentImpl implements WidgetActivitySubcomponent {
    private WidgetActivitySubcomponentImpl(WidgetActivitySubcomponentBuilderImpl builder) {}

    private WidgetActivity injectWidgetActivity(WidgetActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(WidgetActivity activity) {
      injectWidgetActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for XmlPullParserActivity.
   */
  private final class XmlPullParserActivitySubcomponentBuilderImpl
      extends XmlPullParserActivitySubcomponent.Builder {
    private XmlPullParserActivity xmlPullParserActivity;

    public XmlPullParserActivitySubcomponent buildSubcomponent() {
      if (xmlPullParserActivity == null) {
        throw new IllegalStateException(XmlPullParserActivity.class.getCanonicalName()
            + " must be set");
      }
      return new XmlPullParserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(XmlPullParserActivity xmlPullParserActivity) {
      this.xmlPullParserActivity = Preconditions.checkNotNull(xmlPullParserActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; XmlPullParserActivity gets only the two fragment injectors.
   */
  private final class XmlPullParserActivitySubcomponentImpl
      implements XmlPullParserActivitySubcomponent {
    private XmlPullParserActivitySubcomponentImpl(
        XmlPullParserActivitySubcomponentBuilderImpl builder) {}

    private XmlPullParserActivity injectXmlPullParserActivity(XmlPullParserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(XmlPullParserActivity activity) {
      injectXmlPullParserActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for SearchActivity.
   */
  private final class SearchActivitySubcomponentBuilderImpl
      extends SearchActivitySubcomponent.Builder {
    private SearchActivity searchActivity;

    public SearchActivitySubcomponent buildSubcomponent() {
      if (searchActivity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity searchActivity) {
      this.searchActivity = Preconditions.checkNotNull(searchActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; SearchActivity gets only the two fragment injectors.
   */
  private final class SearchActivitySubcomponentImpl
      implements SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilderImpl builder) {}

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }
  }

  /**
   * Builder for SearchlineActivity that returns a SearchLineActivitySubcomponent; same
   * seed-then-build rule.
   */
  private final class SearchlineActivitySubcomponentBuilderImpl
      extends SearchLineActivitySubcomponent.Builder {
    private SearchlineActivity searchlineActivity;

    public SearchLineActivitySubcomponent buildSubcomponent() {
      if (searchlineActivity == null) {
        throw new IllegalStateException(SearchlineActivity.class.getCanonicalName()
            + " must be set");
      }
      return new SearchlineActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchlineActivity searchlineActivity) {
      this.searchlineActivity = Preconditions.checkNotNull(searchlineActivity);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Combines a shared service with a per-injection object.
   */
  private final class SearchlineActivitySubcomponentImpl
      implements SearchLineActivitySubcomponent {
    private SearchlineActivitySubcomponentImpl(
        SearchlineActivitySubcomponentBuilderImpl builder) {}

    /**
     * The fragment injectors are set first, then the AMapPlaceService and the controller.
     */
    private SearchlineActivity injectSearchlineActivity(SearchlineActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      SearchlineActivityInjector.injectRepository(instance,
          AppComponentImpl.this.nearbyDataServiceProvider.get());
      // Unlike the services, SearchlineController is created with new on each injection, so every
      // SearchlineActivity gets its own controller while sharing the AMapPlaceService with
      // NearbyFragment.
      SearchlineActivityInjector.injectController(instance, new SearchlineController());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(SearchlineActivity activity) {
      injectSearchlineActivity(activity);
    }
  }

  /**
   * Same seed-then-build rule, for NearbyFragment; reached through the fragment maps, not
   * activityInjectorMap.
   */
  private final class NearbyFragmentSubcomponentBuilderImpl
      extends NearbyFragmentSubcomponent.Builder {
    private NearbyFragment nearbyFragment;

    public NearbyFragmentSubcomponent buildSubcomponent() {
      if (nearbyFragment == null) {
        throw new IllegalStateException(NearbyFragment.class.getCanonicalName() + " must be set");
      }
      return new NearbyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NearbyFragment nearbyFragment) {
      this.nearbyFragment = Preconditions.checkNotNull(nearbyFragment);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * The only fragment subcomponent that reads a service provider.
   */
  private final class NearbyFragmentSubcomponentImpl
      implements NearbyFragmentSubcomponent {
    private NearbyFragmentSubcomponentImpl(NearbyFragmentSubcomponentBuilderImpl builder) {}

    /**
     * Fragments go through DaggerFragment_MembersInjector, which sets only the child fragment
     * injector; unlike the activity subcomponents, no framework fragment injector is set.
     */
    private NearbyFragment injectNearbyFragment(NearbyFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
      // The unqualified field resolves to the outer nearbyDataServiceProvider, so this is the same
      // AMapPlaceService instance that SearchlineActivity receives.
      NearbyFragmentInjector.setAMapApiService(instance,
          nearbyDataServiceProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * The child map repeats the same three fragment classes, so a NearbyFragment can inject child
     * fragments of those types, including another NearbyFragment.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(NearbyFragment fragment) {
      injectNearbyFragment(fragment);
    }
  }

  /**
   * Same seed-then-build rule, for CollectionFragment.
   */
  private final class CollectionFragmentSubcomponentBuilderImpl
      extends CollectionFragmentSubcomponent.Builder {
    private CollectionFragment collectionFragment;

    public CollectionFragmentSubcomponent buildSubcomponent() {
      if (collectionFragment == null) {
        throw new IllegalStateException(CollectionFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CollectionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CollectionFragment collectionFragment) {
      this.collectionFragment = Preconditions.checkNotNull(collectionFragment);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; CollectionFragment receives no service.
   */
  private final class CollectionFragmentSubcomponentImpl
      implements CollectionFragmentSubcomponent {
    private CollectionFragmentSubcomponentImpl(
        CollectionFragmentSubcomponentBuilderImpl builder) {}

    /**
     * Sets only the child fragment injector built from this class's three-entry map.
     */
    private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(CollectionFragment fragment) {
      injectCollectionFragment(fragment);
    }
  }

  /**
   * Same seed-then-build rule, for MoreFragment.
   */
  private final class MoreFragmentSubcomponentBuilderImpl
      extends MoreFragmentSubcomponent.Builder {
    private MoreFragment moreFragment;

    public MoreFragmentSubcomponent buildSubcomponent() {
      if (moreFragment == null) {
        throw new IllegalStateException(MoreFragment.class.getCanonicalName() + " must be set");
      }
      return new MoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreFragment moreFragment) {
      this.moreFragment = Preconditions.checkNotNull(moreFragment);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }
  }

  /**
   * Stateless; MoreFragment receives no service.
   */
  private final class MoreFragmentSubcomponentImpl implements MoreFragmentSubcomponent {
    private MoreFragmentSubcomponentImpl(MoreFragmentSubcomponentBuilderImpl builder) {}

    /**
     * Sets only the child fragment injector, so a MoreFragment can host any of the three
     * registered fragment types as children.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          fragmentInjectorMap());
    }

    /**
     * Same three entries as every other fragment map; adding a fragment type means adding it to
     * all thirteen maps for it to be injectable everywhere.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
    fragmentInjectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends
              android.support.v4.app.Fragment>>
          >newMapBuilder(3)
          .put(NearbyFragment.class,
              (Provider) nearbyFragmentProvider)
          .put(CollectionFragment.class,
              (Provider) collectionFragmentProvider)
          .put(MoreFragment.class,
              (Provider) moreFragmentProvider)
          .build();
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }
  }
}
