/*
 * Builds two filter chains by wrapping a base gate in value filters. The primary chain adds a
 * filter for each nonzero firstValue and secondValue, and the secondary chain adds one only for a
 * nonzero firstValue.
 */
package unnamed;

public class LayerFactory extends FilterChainBase
{
    @Override
    public FilterContext createPrimary()
    {
        FilterContext first = new ProgressGate();

        if (firstValue != 0)
            first = new FirstValueFilter(first, firstValue);

        if (secondValue != 0)
            first = new SecondValueFilter(first, secondValue);

        return first;
    }

    @Override
    public FilterContext createSecondary()
    {
        FilterContext secondFilter = new SecondaryGate();

        if (firstValue != 0)
            secondFilter = new SecondaryFirstValueFilter(secondFilter, firstValue);

        return secondFilter;
    }
}
