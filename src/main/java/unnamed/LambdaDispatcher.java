/*
 * Packs about thirty unrelated one-argument callbacks into one class, picking the body at call
 * time by the integer kind set at construction. Each constructor stores one receiver object, and
 * invoke casts that receiver and its own argument to the types the chosen kind expects. Most kinds
 * run a side effect and return UnitValue.INSTANCE; some build and return a string or pass along
 * the result of a static helper. The object holds no other state, so one instance can be invoked
 * any number of times.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.tapjoy.internal.AppUsageForegroundService;
import com.unity3d.ads.adplayer.AdPlayer;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.AdRefresh;
import com.unity3d.ads.core.domain.LoadAdViewer;
import com.unity3d.ads.core.domain.events.AdRevenueObserver;
import com.unity3d.ads.core.domain.events.LifecycleEventObserver;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Single-argument function whose body is chosen by {@code kind};
 * {@code receiver} holds the value the body works on.
 */
public final class LambdaDispatcher implements OneArgFunction {
    /**
     * Selects the branch in invoke; it is set once, and any value outside 0 to 28 reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Must be of the type that the chosen kind casts it to, or invoke throws ClassCastException
     * when called, not when built.
     */
    public final Object receiver;

    /**
     * Fixes kind 24, so invoke calls finish(null) on j and ignores its argument.
     */
    public LambdaDispatcher(Finishable j, CompletionToken token) {
        this.kind = 24;
        this.receiver = j;
    }

    /**
     * General form; the caller must pair each kind with a receiver of the matching type.
     */
    public LambdaDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Fixes kind 14 with the session id string as receiver, so invoke writes that id into the
     * editor it is given.
     */
    public LambdaDispatcher(SessionDataStoreHolder sessionDataStoreHolder, String str) {
        this.kind = 14;
        this.receiver = str;
    }

    /**
     * Calling getClass() on an argument throws NullPointerException early when that argument is
     * null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Identity comparison, not equals, so only the very same collection object is
                // replaced by the marker text.
                return obj == ((CollectionOwner) this.receiver) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                JsonFieldWriter jsonFieldWriter = (JsonFieldWriter) this.receiver;
                kotlinx.serialization.json.b bVar = (kotlinx.serialization.json.b) obj;
                bVar.getClass();
                // Stores the element under the most recently pushed tag of the writer.
                jsonFieldWriter.putElement((String) ListHelper.last(jsonFieldWriter.tags), bVar);
                return UnitValue.INSTANCE;
            case 2:
                StringBuilder sb = new StringBuilder();
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object obj2 = this.receiver;
                Object key = entry.getKey();
                // Key and value are checked on their own, so an entry holding the map as key and 5
                // as value yields "(this Map)=5".
                sb.append(key == obj2 ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == obj2 ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            case 3:
                // Kinds 3 to 9 and 21 to 23 only cast the receiver and argument and return
                // whatever the static method gives back.
                return AdRefresh.b((AdRefresh) this.receiver, (Throwable) obj);
            case 4:
                return AdRefresh.a((RefreshRequest) this.receiver, (RefreshResponse) obj);
            case 5:
                return AdRevenueObserver.a((AdRevenueObserver) this.receiver, (Throwable) obj);
            case 6:
                return AndroidAppSetIdDataSource.b((AndroidAppSetIdDataSource) this.receiver, (AppSetIdInfo) obj);
            case 7:
                return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) this.receiver, (Throwable) obj);
            case 8:
                return AppUsageForegroundService.a((AppUsageForegroundService) this.receiver, (List) obj);
            case 9:
                return CachedFIdDataSource.a((CachedFIdDataSource) this.receiver, (Throwable) obj);
            case 10:
                byte byteValue = ((Byte) obj).byteValue();
                StringBuilder sb2 = (StringBuilder) this.receiver;
                // Order matters: space becomes "%20" before the literal sets are checked, so byte
                // 32 never goes out as a raw space; bytes in either literal set are appended as
                // characters, and every other byte goes through percentEncode.
                if (byteValue == 32) {
                    sb2.append("%20");
                    return UnitValue.INSTANCE;
                } else if (UrlEncoder.literalBytes.contains(Byte.valueOf(byteValue)) || UrlEncoder.extraLiteralBytes.contains(Byte.valueOf(byteValue))) {
                    sb2.append((char) byteValue);
                    return UnitValue.INSTANCE;
                } else {
                    sb2.append(UrlEncoder.percentEncode(byteValue));
                    return UnitValue.INSTANCE;
                }
            case 11:
                com.moloco.sdk.internal.http.a aVar2 = (com.moloco.sdk.internal.http.a) this.receiver;
                RequestBody requestBody = (RequestBody) obj;
                requestBody.getClass();
                aVar2.invoke(requestBody);
                return UnitValue.INSTANCE;
            // Completes the job whatever argument was passed.
            case 12:
                ((CoroutineJob) this.receiver).complete();
                return UnitValue.INSTANCE;
            case 13:
                StoreCorruptionException storeCorruptionException = (StoreCorruptionException) obj;
                storeCorruptionException.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", storeCorruptionException);
                // Recovers from a corrupted store by logging a warning and returning a new state
                // from create(null) with both other fields null.
                return new SessionState(((SessionDataHolder) this.receiver).stateFactory.create(null), null, null);
            case 14:
                PreferenceEditor preferenceEditor = (PreferenceEditor) obj;
                preferenceEditor.set(SessionDataStoreHolder.sessionIdKey, (String) this.receiver);
                SessionDataStoreHolder.storeSessionId(preferenceEditor, (String) this.receiver);
                // Returns null rather than UnitValue.INSTANCE, unlike most other kinds.
                return null;
            case 15:
                ComponentEntry componentEntry = (ComponentEntry) this.receiver;
                ScopeContext scopeContext = (ScopeContext) obj;
                scopeContext.getClass();
                // Creates the per-scope map on first use and reuses it on later calls, so all
                // components installed in one scope share it.
                KeyedMap keyedMap = (KeyedMap) scopeContext.attributes.computeIfAbsent(ContextKey.KEY, new ConstantFactory(16));
                Object obj3 = scopeContext.config.configurers.get(componentEntry.getKey());
                // A component key with no registered configurer makes getClass() throw here,
                // before prepare runs.
                obj3.getClass();
                Object i = componentEntry.prepare((OneArgFunction) obj3);
                // The prepared value is recorded in the map only after install returns, so a
                // failing install leaves no entry behind.
                componentEntry.install(i, scopeContext);
                keyedMap.put(componentEntry.getKey(), i);
                return UnitValue.INSTANCE;
            case 16:
                ((ResourceHandle) this.receiver).close();
                return UnitValue.INSTANCE;
            case 17:
                EngineJob engineJob = (EngineJob) this.receiver;
                Throwable th = (Throwable) obj;
                Logger2 logger2 = Logs.LOGGER;
                // A null throwable means the engine job ended normally, so the request completes
                // instead of being cancelled.
                if (th != null) {
                    logger2.trace("Cancelling request because engine Job failed with error: " + th);
                    FailureReporter.cancel(engineJob, "Engine failed", th);
                } else {
                    logger2.trace("Cancelling request because engine Job completed");
                    engineJob.complete();
                }
                return UnitValue.INSTANCE;
            case 18:
                ((Disposable) this.receiver).dispose();
                return UnitValue.INSTANCE;
            case 19:
                RequestContext requestContext = (RequestContext) this.receiver;
                Throwable th2 = (Throwable) obj;
                EngineJob engineJob2 = requestContext.job;
                engineJob2.getClass();
                // Normal completion (null) completes the job, while an error completes it with a
                // failed result that carries the throwable.
                if (th2 == null) {
                    engineJob2.complete();
                    return UnitValue.INSTANCE;
                }
                engineJob2.completeWith(new OperationResult(false, th2));
                return UnitValue.INSTANCE;
            case 20:
                ((CancellableTask) this.receiver).cancel(null);
                return UnitValue.INSTANCE;
            case 21:
                return LifecycleEventObserver.a((LifecycleEventObserver) this.receiver, (Throwable) obj);
            case 22:
                return LoadAdViewer.a((AdObject) this.receiver, (AdPlayer) obj);
            case 23:
                return MaxAdRevenueListener.a((Bundle) this.receiver, (String) obj);
            case 24:
                ((Finishable) this.receiver).finish(null);
                return UnitValue.INSTANCE;
            case 25:
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.receiver;
                int intValue = ((Integer) obj).intValue();
                // For index 2 this yields e(2), then ": ", then h() of the descriptor that g(2)
                // returns.
                return serialDescriptor.e(intValue) + ": " + serialDescriptor.g(intValue).h();
            case 26:
                PolymorphicInfo polymorphicInfo = (PolymorphicInfo) this.receiver;
                SerialClassBuilder classBuilder = (SerialClassBuilder) obj;
                classBuilder.getClass();
                // Element order defines the layout: "type" with the string descriptor, then
                // "value".
                SerialClassBuilder.element(classBuilder, "type", StringSerializerRef.descriptor);
                // For a base class named Shape, the value descriptor is named
                // "kotlinx.serialization.Polymorphic<Shape>" and has no child descriptors.
                SerialClassBuilder.element(classBuilder, "value", DescriptorFactory.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + polymorphicInfo.baseClass.getSimpleName() + ">",
                        DescriptorKinds.valueKind, new SerialDescriptor[0]));
                // Replaces any annotations already collected on the builder with the empty set.
                classBuilder.annotations = EmptyAnnotations.INSTANCE;
                return UnitValue.INSTANCE;
            case 27:
                ((OneArgFunction) this.receiver).invoke(obj);
                // Runs the receiver only for its side effect and hands back the same argument
                // unchanged.
                return obj;
            case 28:
                kotlinx.serialization.json.b bVar2 = (kotlinx.serialization.json.b) obj;
                // Overwrites whatever element the holder stored before.
                bVar2.getClass();
                ((JsonHolder) this.receiver).element = bVar2;
                return UnitValue.INSTANCE;
            // Reached by every kind not matched above, and adds "first", "second" and "third"
            // elements in that order from the three stored serializers.
            default:
                SerialClassBuilder serialClassBuilder = (SerialClassBuilder) obj;
                serialClassBuilder.getClass();
                SerialClassBuilder.element(serialClassBuilder, "first", ((TripleHolder) this.receiver).firstSerializer.getDescriptor());
                SerialClassBuilder.element(serialClassBuilder, "second", ((TripleHolder) this.receiver).secondSerializer.getDescriptor());
                SerialClassBuilder.element(serialClassBuilder, "third", ((TripleHolder) this.receiver).thirdSerializer.getDescriptor());
                return UnitValue.INSTANCE;
        }
    }
}
