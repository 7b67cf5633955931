/*
 * Describes a type parameter: reified and nullable flags, variance, index, upper bounds, type
 * constructor and config, with duplicate returning another descriptor of the same interface.
 */
package unnamed;

import java.util.List;

public interface TypeParameterDescriptor extends RideContext, DescriptorBase {
    boolean isReified();
    StateFactory getVariance();
    boolean isNullable();

    @Override
    Config getConfig();

    int getIndex();

    List<Descriptor> getUpperBounds();

    TypeConstructorRef getTypeConstructor();

    TypeParameterDescriptor duplicate();
}
