package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it reaches the ad module's
 * mapper and, through it, the base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Keep this no-argument constructor: DataBindingUtil creates the mapper by its class name.
        addMapper(new com.brirelio.ad.DataBinderMapperImpl());
    }
}
