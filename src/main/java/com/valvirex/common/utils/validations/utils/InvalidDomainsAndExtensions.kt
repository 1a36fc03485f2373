package com.valvirex.common.utils.validations.utils

/**
 * A collection of invalid domain names.
 */
val invalidDomains = setOf(
    "abcglobal", "acbell", "agmail", "aik", "ail", "aiol", "ajd", "aka", "akama", "akdmd",
    "akkad", "alm", "an", "aoll", "aom", "apl", "apps", "aty", "aul", "ayahoo", "az",
    "bellaputh", "belldouth", "belllsouth", "bellsoutg", "brllsouth", "bwllsputh", "cerizon",
    "cjharter", "comcadt", "comcasy", "cpmcast", "cpx", "emial", "fmail", "fsbcglobal",
    "gahol", "gamail", "gami", "gamil", "gemal", "gimail", "ginail", "gmai", "gmaill",
    "gmailm", "gmain", "gmaip", "gmal", "gmaol", "gmiel", "gmil", "gmsil", "gnail", "gnmail",
    "harter", "hayo", "hayoo", "hmail", "hmajl", "hoail", "hoatmail", "hormail", "hornail",
    "hotgmail", "hotmael", "hotmai", "hotmailc", "hotmaim", "hotmeil", "hotmil", "hotnmail",
    "hoymail", "hptmail", "htmail", "hyahoo", "ixloud", "jahoo", "jhotmail", "jotmail",
    "lisd", "makl", "mian", "mil", "ocloud", "outliok", "outloock", "pacnell", "putlook",
    "rockeail", "sbcgkobal", "sbcglabal", "sbcglbal", "sbcglibal", "sbcgloab", "sbcgloabl",
    "sbcglobe", "sbcglpbsl", "sbcgolbal", "sbchlobal", "sbgobal", "secglobal", "sncglobal",
    "snchlobal", "spcglobal", "spcglobalnet", "swbrll", "tahoo", "tahpp", "tyahoo", "uaboo",
    "uahoo", "uajoo", "uajpo", "veeizon", "verion", "verizln", "verozon", "vetizon",
    "vwrion", "vwrizon", "yaahoo", "yah", "yahaoo", "yahho", "yahhp", "yahio", "yaho",
    "yahoi", "yahooco", "yahoooo", "yahop", "yahpo", "yahpoo", "yajpo", "yanoo", "yaoo",
    "yayoo", "yhaoo", "yhoo", "ymai", "ymaol", "ynail", "yyahoo"
)

/**
 * A collection of invalid domain extensions.
 */
val invalidDomainExtensions = setOf(
    "acom", "caa", "caal", "cap", "cas", "cask", "ccm", "ccom", "ccpm", "cdd", "cdm",
    "cem", "cim", "cin", "ciom", "cken", "ckm", "ckn", "cks", "claa", "clap", "clm",
    "clmc", "clme", "clms", "cln", "clom", "cma", "cmo", "cmom", "cms", "cmu", "cmw",
    "cocm", "cod", "code", "coe", "cof", "cog", "cok", "cokm", "col", "coll", "colm",
    "coma", "comaa", "comaaa", "comag", "coman", "comb", "comc", "comd", "comdd", "comdi",
    "come", "comec", "comee", "comes", "comez", "comf", "comff", "comfo", "comg", "comh",
    "comhc", "comi", "comil", "comin", "comj", "comja", "comjfh", "comk", "comka", "coml",
    "comll", "comlo", "comlv", "comm", "comme", "commm", "commw", "commx", "commz", "comn",
    "comnx", "como", "comoo", "comp", "compa", "compp", "comq", "comqu", "comr", "coms",
    "comsg", "comsm", "comso", "comss", "comt", "comu", "comv", "comw", "comx", "comy",
    "comya", "comyo", "comyt", "comyy", "comz", "comzl", "comzonia", "comzp", "comzs",
    "comzues", "comzv", "comzw", "comzz", "con", "conm", "cono", "conp", "consw", "conv",
    "cony", "conz", "coo", "coom", "cop", "copm", "cos", "cosm", "cot", "cow", "cowk",
    "cpm", "cpmom", "cpmv", "cpmy", "cpn", "cpnn", "cpom", "cppm", "cxom", "dom", "ecdu",
    "ecu", "ed", "edg", "edh", "edi", "ediu", "educ", "edup", "edw", "edy", "efu", "esdu",
    "ess", "esu", "esy", "euc", "eudu", "evc", "exu", "fom", "fov", "gcom", "gom", "gon",
    "govo", "gsu", "hov", "lcom", "meg", "mer", "met", "metj", "mey", "mill", "mnet",
    "mon", "mwt", "ned", "nee", "nef", "neg", "negt", "neh", "nel", "nem", "nen", "neq",
    "ner", "neta", "netb", "netc", "neth", "netj", "netl", "netm", "neto", "netp", "nets",
    "nett", "nettt", "netx", "netz", "neu", "ney", "neyp", "nfx", "not", "nrt", "nst",
    "nwr", "nwt", "nwtz", "ocm", "ocom", "oeg", "onet", "onfo", "ord", "otg", "prg",
    "rcom", "rdu", "rrcom", "scom", "ucr", "udu", "vcom", "vij", "vm", "vok", "vom",
    "vomm", "vomp", "von", "vp", "vpm", "wdu", "wdy", "xcom", "xkm", "xlcm", "xlm", "xln",
    "xm", "xmn", "xom", "xon", "xpm"
)
