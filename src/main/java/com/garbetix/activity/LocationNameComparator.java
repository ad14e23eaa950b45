/*
 * Orders CityInfo entries by the first character of their sort key alone, using String.compareTo,
 * so cities that share an initial compare as equal.
 */
package com.garbetix.activity;

import java.util.Comparator;

import com.garbetix.location_utils.CityInfo;

class LocationNameComparator implements Comparator
{

    final LocationActivity activity;

    LocationNameComparator(LocationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        // With a raw Comparator, any argument that is not a CityInfo throws ClassCastException
        // here.
        CityInfo lCityInfo = (CityInfo) lhs;
        CityInfo rCityInfo = (CityInfo) rhs;
        int flag = compareInitials(lCityInfo, rCityInfo);

        return flag;
    }

    // 按排序字段的首字母比较
    public int compareInitials(CityInfo lCityInfo, CityInfo rCityInfo)
    {
        // An empty sort key makes substring throw; keys starting with B and S give 'B' - 'S' = 66
        // - 83 = -17.
        String l = lCityInfo.getSortKey().substring(0, 1);
        String r = rCityInfo.getSortKey().substring(0, 1);
        int flag = l.compareTo(r);
        if (flag == 0)
        {
            return l.compareTo(r);
        } else
        {
            return flag;
        }
    }

}
